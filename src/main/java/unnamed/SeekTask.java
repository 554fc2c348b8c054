/*
 * Slot holder for a SharedFlowBuilder: tryStart claims the builder's current index, and consume
 * hands it back through releaseIndex.
 */
package unnamed;

public final class SeekTask extends SeekTaskBase {
    public long position;
    public SlotContinuation producer;

    @Override
    public final boolean tryStart(SeekSession arg) {
        SharedFlowBuilder flow = (SharedFlowBuilder) arg;
        // A non-negative position means an index is already held, so a second claim returns false.
        if (position >= 0L) {
            return false;
        }
        long index = flow.currentIndex;
        // minIndex is lowered to the claimed index so that the builder's minimum covers it.
        if (index < flow.minIndex) {
            flow.minIndex = index;
        }
        position = index;
        return true;
    }

    @Override
    public final ResumeTarget[] consume(SeekSession arg) {
        SharedFlowBuilder flow = (SharedFlowBuilder) arg;
        long position = this.position;
        // Reset to -1 before the index is released, so tryStart can claim again.
        this.position = -1L;
        producer = null;
        return flow.releaseIndex(position);
    }
}
