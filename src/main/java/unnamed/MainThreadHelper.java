/*
 * Process-wide singleton that runs Runnables on the main thread through a Handler on the main
 * Looper, created on first post.
 */
package unnamed;

import android.os.Looper;

public final class MainThreadHelper extends TaskExecutor2 {

    /**
     * volatile lets the unsynchronized first check in the double-checked locking see a fully
     * constructed instance.
     */
    public static volatile MainThreadHelper instance;
    public static final DefaultConfig defaultConfig = new DefaultConfig((byte) 0);
    public final HandlerExecutor handlerHolder = new HandlerExecutor();

    public static MainThreadHelper getInstance() {
        if (instance != null) {
            return instance;
        } else {
            synchronized (MainThreadHelper.class) {
                if (instance == null) {
                    instance = new MainThreadHelper();
                }

                return instance;
            }
        }
    }

    public final void post(Runnable runnable) {
        HandlerExecutor executor = handlerHolder;
        // Lazily create the main-thread handler, double-checked under the executor's lock
        if (executor.mainHandler == null) {
            synchronized (executor.lock) {
                if (executor.mainHandler == null) {
                    executor.mainHandler = HandlerExecutor.createHandler(Looper.getMainLooper());
                }
            }
        }

        // post enqueues and returns at once; the runnable runs later on the main thread, even when
        // post is called from that thread.
        executor.mainHandler.post(runnable);
    }

}
