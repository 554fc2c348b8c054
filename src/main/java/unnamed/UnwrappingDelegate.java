/*
 * Pairs a context key with a cast function, storing the innermost key even when given another
 * wrapper.
 */
package unnamed;

public final class UnwrappingDelegate implements ContextKey {
    public final ContextKey delegate;
    public final CastFunction policy;

    public UnwrappingDelegate(ContextKey key, CastFunction policy) {
        this.policy = policy;
        ContextKey innermost;
        // Always point at the innermost key, never at another wrapper
        if (key instanceof UnwrappingDelegate) {
            UnwrappingDelegate wrapper = (UnwrappingDelegate) key;
            // One level is enough, because every wrapper's delegate was unwrapped when it was
            // built; the inner wrapper's own policy is not kept.
            innermost = wrapper.delegate;
        } else {
            innermost = key;
        }

        this.delegate = innermost;
    }
}
