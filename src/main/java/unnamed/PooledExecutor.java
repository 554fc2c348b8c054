/*
 * Forwards tasks in a mode fixed at construction. Mode 0 borrows an executor from a pool through
 * ResourceRegistry and holds it until releaseExecutor returns it. Mode 1 forwards to a fixed
 * executor and reports rejection to a ResultFuture, and other modes forward plainly.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class PooledExecutor implements Executor {
    public Executor executor;
    public final Object source;
    public final byte mode;

    public PooledExecutor(ChildFocusListener pool) {
        this.mode = 0;
        Checks.checkNotNull(pool, "executorPool");
        this.source = pool;
    }

    /**
     * Returns the borrowed executor to the pool and clears the field, so the next mode 0 execute
     * acquires a fresh one. Does nothing if no executor is held.
     */
    public synchronized void releaseExecutor() {
        Executor executor = this.executor;
        if (executor != null) {
            ResourceRegistry.release((PooledResource) ((ChildFocusListener) this.source).b, executor);
            this.executor = null;
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        byte b2 = this.mode;
        Object obj = this.source;
        // mode 0 takes an executor from the pool on first use; other modes delegate directly
        switch (b2) {
            case 0:
                Executor executor;
                synchronized (this) {
                    executor = this.executor;
                    if (executor == null) {
                        executor = (Executor) ResourceRegistry.acquire((PooledResource) ((ChildFocusListener) obj).b);
                        Checks.checkNotNullFormat(executor, "%s.getObject()", this.executor);
                        this.executor = executor;
                    }
                }
                // The task runs outside the lock, so only the acquisition is serialized.
                executor.execute(runnable);
                return;
            case 1:
                try {
                    this.executor.execute(runnable);
                    return;
                } catch (RejectedExecutionException e) {
                    ((ResultFuture) obj).setException(e);
                    return;
                }
            default:

                this.executor.execute(runnable);
                return;
        }
    }

    public PooledExecutor(Executor executor, Object source, byte b) {
        this.mode = b;
        this.executor = executor;
        this.source = source;
    }
}
