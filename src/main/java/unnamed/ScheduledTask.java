/*
 * Runnable that, when run, passes the stored runnable to the stored executor. The task and delay
 * only feed toString.
 */
package unnamed;

public final class ScheduledTask implements Runnable {
    public final SwitchRunnable task;
    public final iq3 executor;
    public final hq3 runnable;
    public final long delay;

    public ScheduledTask(iq3 executor, hq3 runnable, SwitchRunnable task, long delay) {
        this.executor = executor;
        this.runnable = runnable;
        this.task = task;
        this.delay = delay;
    }

    @Override
    public final String toString() {
        // The description combines the task's own text with the delay value.
        return DrawableTinter.appendAndBuild(new StringBuilder().append(this.task.toString())
                .append("(scheduled in SynchronizationContext with delay of "), this.delay, ")");
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.executor.execute(this.runnable);
    }
}
