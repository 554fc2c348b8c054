/*
 * Resolver that ignores the class and method passed in and always returns the delegate it was
 * built with.
 */
package unnamed;

public final class ResolverWrapper extends ResolverBase {
    public final DelegateResolver delegate;

    public ResolverWrapper(DelegateResolver delegate) {
        this.delegate = delegate;
    }

    @Override
    public final ApiErrorUtils resolve(ClassDescriptor cls, MethodDescriptor method) {
        return this.delegate;
    }
}
