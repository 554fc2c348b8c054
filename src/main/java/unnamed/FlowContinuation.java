/*
 * Holds the suspended state of a FlowTransformCollector.emit call. On resumption it stores the
 * incoming value in result, sets the top bit of label and re-enters emit with itself.
 */
package unnamed;

public final class FlowContinuation extends ContinuationBase {

    public int label;

    public Object result;

    public FlowTransformCollector continuation;

    public ValueRef collectorState;

    public final FlowTransformCollector flow;

    public FlowContinuation(FlowTransformCollector transformFLow, Continuation2 continuation) {
        super(continuation);
        this.flow = transformFLow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
