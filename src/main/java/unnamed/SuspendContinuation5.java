/*
 * Resumption state for SynchronizedCounter.process: invokeSuspend stores the result and calls
 * process again with this object.
 */
package unnamed;

public final class SuspendContinuation5 extends ContinuationBase {
    public Object savedState;
    public ErrorSink continuation;
    public Object resultValue;
    public final SynchronizedCounter owner;
    public int label;

    public SuspendContinuation5(SynchronizedCounter owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resultValue = result;
        // Sets the sign bit of label so that process can tell this call is a resumption rather
        // than a first call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(null, this);
    }
}
