/*
 * Schedules keepalive pings from transport activity and idle events, using an int state that
 * starts at 1, a stopwatch reset on each activity, and two scheduled futures. onTransportIdle
 * starts the ping countdown. In states 4 and 5, onTransportActivity cancels any timeout future,
 * then either returns to state 1 or rearms the ping. The state, futures and stopwatch change only
 * inside methods synchronized on this instance.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class KeepAliveManager {
    public final ScreenSizeCalculator transport;
    public final ScheduledExecutorService scheduler;
    public final long pingDelayNanos;
    public final Stopwatch stopwatch;
    public final long pingTimeoutNanos;
    public final KeepAliveTask timeoutTask;
    public final KeepAliveTask pingTask;
    public ScheduledFuture timeoutFuture;
    public ScheduledFuture pingFuture;
    public int state = 1;

    public KeepAliveManager(ScreenSizeCalculator transport, ScheduledExecutorService scheduler, long pingDelayNanos, long pingTimeoutNanos) {
        // Each task wraps a callback that points back to this manager, with tags 0 and 1, and
        // pingTask is the one scheduled here.
        KeepAliveCallback callback = new KeepAliveCallback(this, (byte) 0);
        this.timeoutTask = new KeepAliveTask(callback);
        KeepAliveCallback callback2 = new KeepAliveCallback(this, (byte) 1);
        this.pingTask = new KeepAliveTask(callback2);
        this.transport = transport;
        Checks.checkNotNull(scheduler, "scheduler");
        this.scheduler = scheduler;
        this.stopwatch = new Stopwatch();
        this.pingDelayNanos = pingDelayNanos;
        this.pingTimeoutNanos = pingTimeoutNanos;
        this.stopwatch.running = false;
        this.stopwatch.reset();
    }

    public final synchronized void onTransportActivity() {
        this.stopwatch.running = false;
        this.stopwatch.reset();
        if (this.state == 2) {
            this.state = 3;
        } else if (this.state == 4 || this.state == 5) {
            if (this.timeoutFuture != null) {
                this.timeoutFuture.cancel(false);
            }
            if (this.state == 5) {
                this.state = 1;
                return;
            }
            this.state = 2;
            // checkState fails if a ping is still pending, so this path never queues a second one.
            Checks.checkState(this.pingFuture == null, "There should be no outstanding pingFuture");
            this.pingFuture = this.scheduler.schedule(this.pingTask, this.pingDelayNanos, TimeUnit.NANOSECONDS);
        }
    }

    public final synchronized void onTransportIdle() {
        if (this.state == 1) {
            this.state = 2;
            if (this.pingFuture == null) {
                // Only the part of the delay not yet covered since the last activity remains.
                this.pingFuture = this.scheduler.schedule(this.pingTask, this.pingDelayNanos - this.stopwatch.elapsed(), TimeUnit.NANOSECONDS);
            }
        } else if (this.state == 5) {
            this.state = 4;
        }
    }

    public final synchronized void onShutdown() {
    }
}
