/*
 * Continuation state for DataFileStore.process. Its fields hold values kept across suspension, and
 * resuming re-enters process with this object.
 */
package unnamed;

public final class SuspendContinuation6 extends ContinuationBase {
    public final DataFileStore owner;

    public Object first;
    public Object result;
    public DataFileStore ownerState;
    public Object second;
    public int label;
    public SyncedFileWriter holder;


    public SuspendContinuation6(DataFileStore owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label while keeping its lower bits, so process can tell this call
        // is a resumption.
        this.label |= Integer.MIN_VALUE;
        return owner.process(null, this);
    }
}
