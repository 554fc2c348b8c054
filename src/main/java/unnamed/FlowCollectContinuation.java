/*
 * Continuation for a suspended collect on an ExceptionHandlingFlow. Each resume stores the result,
 * sets the top bit of label and calls collect again with a null collector and this continuation.
 */
package unnamed;

public final class FlowCollectContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public Request2 stateCollector;
    public int savedIndex;
    public final ExceptionHandlingFlow flow;

    public FlowCollectContinuation(ExceptionHandlingFlow exceptionHandlingFlow, Continuation2 continuation2) {
        super(continuation2);
        this.flow = exceptionHandlingFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
