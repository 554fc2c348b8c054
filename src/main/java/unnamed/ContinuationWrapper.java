/*
 * Resume entry for PlatformAdapter.execute: invokeSuspend saves the incoming result, flags label
 * with its sign bit, and calls execute again with this object as its continuation.
 */
package unnamed;

public final class ContinuationWrapper extends ContinuationBase {
    public int label;
    public Object result;

    public final PlatformAdapter delegate;

    public ContinuationWrapper(PlatformAdapter delegate, ContinuationBase continuation) {
        super(continuation);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object outcome = delegate.execute(null, this);
        return outcome;
    }
}
