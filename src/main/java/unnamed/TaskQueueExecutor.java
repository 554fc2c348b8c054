/*
 * Base executor holding a lazily created task queue and a packed counter of pending work.
 * Subclasses supply the next wakeup time and the shutdown action.
 */
package unnamed;

public abstract class TaskQueueExecutor extends o70 {
    public static final int INITIAL_COUNT = 0;
    public TaskDeque taskQueue;
    /**
     * Two counts packed into one long: serial increments add 1<<32 and the others add 1. One
     * serial plus two others gives 4294967298.
     */
    public long pendingCount = 0;
    public boolean shutdownRequested;

    public final void decrementRef(boolean serial) {
        this.pendingCount -= serial ? (1L << 32) : 1;
        // shutdown is called when the packed count drops to zero or below, but only if
        // shutdownRequested has been set.
        if (this.pendingCount <= 0 && this.shutdownRequested) {
            shutdown();
        }
    }

    public final void enqueue(PendingTask task) {
        TaskDeque queue = this.taskQueue;
        if (queue == null) {
            queue = new TaskDeque();
            this.taskQueue = queue;
        }
        queue.addLast(task);
    }

    public final void incrementRef(boolean serial) {
        this.pendingCount += serial ? (1L << 32) : 1;
        if (!serial) {
            this.shutdownRequested = true;
        }
    }

    public abstract long nextWakeupNanos();

    public final boolean runNext() {
        TaskDeque queue = this.taskQueue;
        if (queue != null) {
            // Takes from the front, so tasks run in the order enqueued. Returns false when no
            // queue exists yet or the queue is empty.
            PendingTask task = (PendingTask) (queue.isEmpty() ? null : queue.removeFirst());
            if (task != null) {
                task.run();
                return true;
            }
            return false;
        }
        return false;
    }

    public abstract void shutdown();
}
