/*
 * Keeps the locals of ExceptionHandlingFlow.collect across a suspension so that the call can
 * resume.
 */
package unnamed;

public final class CollectContinuation extends ContinuationBase {
    public final ExceptionHandlingFlow owner;
    public ScopeCollector collector;
    public Request2 pendingItem;
    public int savedIndex;
    public Object result;
    public int state;

    public CollectContinuation(ExceptionHandlingFlow exceptionHandlingFlow, ContinuationCallback continuation) {
        super(continuation);
        this.owner = exceptionHandlingFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Under Kotlin's continuation convention, the sign bit marks this call as a resumption
        // rather than a fresh call.
        this.state |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}
