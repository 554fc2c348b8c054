/*
 * Runnable that runs the executor's pending task and can post a result to the main thread. The
 * constructor sets status to 1 and builds a TaskFuture from this runner and an AdvanceResult
 * worker in mode 1. All instances share one main-thread Handler, held in a static field.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

public final class PendingTaskRunner implements Runnable {
    public static Handler mainHandler;
    public boolean pending;
    public final TaskExecutor executor;
    public volatile int status;
    public final AtomicBoolean cancelled;
    public final AtomicBoolean taskInvoked;
    public final TaskFuture future;

    public PendingTaskRunner(TaskExecutor executor) {
        this.executor = executor;
        this.status = 1;
        this.cancelled = new AtomicBoolean();
        this.taskInvoked = new AtomicBoolean();
        AdvanceResult worker = new AdvanceResult(this, (byte) 1);
        this.future = new TaskFuture(this, worker);
    }

    // Posts the result to the main thread, creating the shared handler lazily.
    public final void postToMain(Object result) {
        Handler handler;
        // The class-level lock stops two threads from each creating and storing a Handler; the
        // post itself happens outside the lock.
        synchronized(PendingTaskRunner.class) {
            Handler current = mainHandler;
            if (current == null) {
                handler = new Handler(Looper.getMainLooper());
                mainHandler = handler;
            } else {
                handler = current;
            }
        }

        handler.post(new FastJsonData(this, result, (byte) 3));
    }

    @Override
    public final void run() {
        // Cleared before the task runs, so executePendingTask already sees pending as false.
        this.pending = false;
        this.executor.executePendingTask();
    }
}
