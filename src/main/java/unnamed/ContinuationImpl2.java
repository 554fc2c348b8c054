/*
 * Suspension state for a SuspendOwner: it stores the resume value and re-enters the owner's
 * invokeSuspendInternal with itself.
 */
package unnamed;

public final class ContinuationImpl2 extends ContinuationBase {
    public int label;
    public final SuspendOwner owner;
    public Object result;

    public ContinuationImpl2(SuspendOwner suspendOwner, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = suspendOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label while leaving the lower bits unchanged, before the owner is
        // re-entered.
        this.label |= Integer.MIN_VALUE;
        return this.owner.invokeSuspendInternal(this);
    }
}
