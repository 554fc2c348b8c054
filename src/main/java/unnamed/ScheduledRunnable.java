package unnamed;

/**
 * Wraps a task with a scheduled time: the time goes to the base class, run delegates to the task,
 * and toString appends the task to the base text.
 */
public final class ScheduledRunnable extends ScheduledTask2 {
    public final TaskRunnable4 task;

    public ScheduledRunnable(long time, TaskRunnable4 task) {
        super(time);
        this.task = task;
    }

    @Override
    public final void run() {
        this.task.run();
    }

    @Override
    public final String toString() {
        return super.toString() + this.task;
    }
}
