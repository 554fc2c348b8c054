/*
 * Schedules a DNS resolution retry after a backoff delay and skips the request while an earlier
 * retry is neither cancelled nor done. The delay source is created lazily on the first call from
 * ImageKind.defaultBackoff. Scheduling goes through the SerialExecutor, which also guards the
 * calling thread.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class DnsBackoffScheduler {
    public static final Logger logger = Logger.getLogger(DnsBackoffScheduler.class.getName());
    public BackoffConfig clock;
    public TypedDelegate pendingBackoff;
    public final SerialExecutor scheduler;
    public final DelayExecutor resolver;

    public DnsBackoffScheduler(ImageKind backoffFactory, DelayExecutor resolver, SerialExecutor scheduler) {
        this.resolver = resolver;
        this.scheduler = scheduler;
    }

    public final void scheduleResolution(DispatchRunnable runnable) {
        // Must run on the scheduler's thread, because clock and pendingBackoff are read and
        // written without a lock.
        this.scheduler.checkThread();
        if (this.clock == null) {
            this.clock = ImageKind.defaultBackoff();
        }
        TypedDelegate scheduledTask = this.pendingBackoff;
        if (scheduledTask != null) {
            RequestTask pendingTask = (RequestTask) scheduledTask.task;
            // a backoff that is still pending is not rescheduled
            if (!pendingTask.cancelled && !pendingTask.done) {
                return;
            }
        }
        // The delay is taken only when a new task is actually scheduled. It is passed as
        // nanoseconds and logged at FINE.
        long delayNanos = this.clock.nextDelayNanos();
        this.pendingBackoff = this.scheduler.schedule(runnable, delayNanos, TimeUnit.NANOSECONDS, this.resolver);
        logger.log(Level.FINE, "Scheduling DNS resolution backoff for {0}ns", Long.valueOf(delayNanos));
    }
}
