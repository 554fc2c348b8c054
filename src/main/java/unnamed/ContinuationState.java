/*
 * Keeps the saved values and label of a suspended Checks.suspendCall; resuming stores the result,
 * sets the label's sign bit and re-enters suspendCall with this object.
 */
package unnamed;

public final class ContinuationState extends ContinuationBase {
    public Object L$0;
    public CoroutineState L$1;
    public Object L$2;
    public Object result;
    public int label;

    public ContinuationState(Continuation2 continuation2) {
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return Checks.suspendCall(null, null, null, null, this);
    }
}
