package unnamed;

import sun.misc.Unsafe;

/**
 * Base for handler nodes attached to an AwaitableTask. A node is itself an active incomplete state
 * with no handler list. dispatch detaches the node from its job. When the job's state is this very
 * node, it swaps that state for EMPTY_STATE. When the state holds a list, it unlinks the node from
 * the list. job must be assigned before dispatch or toString runs.
 */
public abstract class JobNode extends LinkedListNode implements Releasable, IncompleteState {

    @Override
    public final HandlerList getList() { return null; }

    @Override
    public final boolean isActive() { return true; }

    public boolean isInvokeOnCancel() { return false; }

    public void invoke(Throwable cause) {
        throw null;
    }

    @Override
    public final void dispatch() {
        AwaitableTask state = getJob();
        Object value;

        // Retries the compare-and-swap only while the state is still this node, so that a
        // concurrent change is re-read and not overwritten.
        while (true) {
            value = state.getState();
            if (!(value instanceof JobNode)) {
                break;
            }

            if (value != this) {
                break;
            }

            EmptyMarker emptyState = ViewModelFactories.EMPTY_STATE;
            Unsafe unsafe = UnsafeHolder.UNSAFE;
            long offset = AwaitableTask.STATE_OFFSET;
            if (unsafe.compareAndSwapObject(state, offset, value, emptyState)) {
                break;
            }
        }
        if (!(value instanceof IncompleteState)) {
            return;
        }
        // This is also reached after a successful swap: this node's getList() returns null, so the
        // method returns there.
        if (((IncompleteState) value).getList() == null) {
            return;
        }
        while (true) {
            value = getNext();

            // A Removed marker in next means another thread has already unlinked this node.
            if (value instanceof Removed) {
                return;
            }

            // A next pointing back to this node means the node is not linked into any list.
            if (value == this) {
                return;
            }
            LinkedListNode operation = (LinkedListNode) value;
            Removed ref;

            Unsafe unsafe = UnsafeHolder.UNSAFE;
            long offset = LinkedListNode.REMOVED_REF_OFFSET;
            // The Removed wrapper is cached in the successor's field, so repeated attempts reuse a
            // single instance.
            ref = (Removed) unsafe.getObjectVolatile(operation, offset);
            if (ref == null) {
                ref = new Removed(operation);
                unsafe.putObjectVolatile(operation, offset, ref);
            }

            do {
                unsafe = UnsafeHolder.UNSAFE;
                offset = LinkedListNode.NEXT_OFFSET;

                // Marking next with the wrapper logically deletes this node, and helpRemove then
                // finishes the physical unlink.
                if (unsafe.compareAndSwapObject(this, offset, value, ref)) {

                    operation.helpRemove();
                    return;
                }
            } while (unsafe.getObjectVolatile(this, offset) == value);
        }
    }

    /**
     * Throws through throwUninitializedProperty if job was never set.
     */
    public final AwaitableTask getJob() {
        AwaitableTask task = this.job;
        if (task != null) {
            return task;
        }
        Intrinsics.throwUninitializedProperty("job");
        throw null;
    }

    @Override
    public final String toString() {
        // Produces text such as "Name@hex[job@hex]", with identity hex values from hexAddress.
        StringBuilder builder = new StringBuilder();
        builder.append(getClass().getSimpleName());
        builder.append('@');
        builder.append(PresenterHelper.hexAddress(this));
        builder.append("[job@");
        builder.append(PresenterHelper.hexAddress(getJob()));
        builder.append(']');
        return builder.toString();
    }

    public AwaitableTask job;
}
