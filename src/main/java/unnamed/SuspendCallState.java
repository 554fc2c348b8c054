/*
 * Continuation for PagedVideoSource.load: when resumed, it stores the resumed value, sets bit 31
 * of state and calls load again with itself.
 */
package unnamed;

public final class SuspendCallState extends ContinuationBase {

    public final PagedVideoSource owner;
    public int label;
    public Object result;
    public int state;

    public SuspendCallState(PagedVideoSource type, ContinuationBase completion) {
        super(completion);
        owner = type;
    }

    @Override
    public final Object invokeSuspend(Object what) {
        result = what;
        // ORing in Integer.MIN_VALUE sets bit 31 and leaves the lower bits of state unchanged.
        state |= Integer.MIN_VALUE;
        return owner.load(null, this);
    }
}
