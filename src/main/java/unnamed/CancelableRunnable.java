/*
 * Runs a pending action at most once. execute claims the task under this object's lock by setting
 * finished, then runs the work outside the lock. Afterwards it clears running and calls notifyAll,
 * so threads waiting on this object are woken even when the work throws.
 */
package unnamed;

public final class CancelableRunnable {
    public PendingTask pending;
    public boolean finished;
    public boolean running;

    public final void execute() {
        PendingTask pending;
        synchronized (this) {
            if (this.finished) {
                return;
            }
            this.finished = true;
            this.running = true;
            pending = this.pending;
        }
        if (pending != null) {
            try {
                Runnable runnable = (Runnable) pending.runnable;
                gw3 transition = (gw3) pending.transition;
                Runnable cancelAction = (Runnable) pending.cancelAction;
                // A null runnable selects the cancel path, where the transition is cancelled
                // before the cancel action runs.
                if (runnable == null) {
                    transition.cancel();
                    cancelAction.run();
                } else {
                    runnable.run();
                }
            } catch (Throwable e) {
                synchronized (this) {
                    this.running = false;
                    notifyAll();
                }
                throw e;
            }
        }
        synchronized (this) {
            this.running = false;
            notifyAll();
        }
    }
}
