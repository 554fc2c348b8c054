/*
 * Base for Runnable tasks that carry a delay in milliseconds and a repeat flag; both fields stay
 * mutable and subclasses supply run.
 */
package unnamed;

public abstract class TimedTask implements Runnable {
    public long delayMillis;
    public boolean repeating;

    public TimedTask(long delayMillis, boolean repeating) {
        this.delayMillis = delayMillis;
        this.repeating = repeating;
    }
}
