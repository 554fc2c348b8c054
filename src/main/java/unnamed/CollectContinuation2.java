/*
 * Holds the resume state of a suspended collect on an EventChannel. invokeSuspend stores the
 * resumed value, flags the label, and calls the channel's collect again with this object as its
 * continuation.
 */
package unnamed;

public final class CollectContinuation2 extends ContinuationBase {
    public Object resumeValue;
    public int label;
    public final EventChannel flow;
    public Object firstValue;
    public Request2 collector;
    public Object result;
    public Joinable upstream;
    public Receiver receiver;

    public CollectContinuation2(EventChannel flow, Continuation2 continuation2) {
        super(continuation2);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resumeValue = obj;
        // Sets the sign bit and keeps the low bits, so a label of 1 becomes 0x80000001. The method
        // then returns v70.COROUTINE_SUSPENDED.
        this.label |= Integer.MIN_VALUE;
        this.flow.collect(null, this);
        return v70.COROUTINE_SUSPENDED;
    }
}
