/*
 * Continuation for StartupController.loadContent: on resume it stores the result, sets the sign
 * bit of label, and calls loadContent again with itself.
 */
package unnamed;

public final class SuspendingContinuation extends ContinuationBase {
    public final StartupController owner;
    public Object result;
    public int label;

    public SuspendingContinuation(StartupController owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Setting the top bit marks this continuation as resumed, separate from the low bits of
        // label.
        this.label |= Integer.MIN_VALUE;
        Object next = this.owner.loadContent(this);
        return next;
    }

}
