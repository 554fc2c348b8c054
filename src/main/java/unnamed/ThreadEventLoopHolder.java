/*
 * Gives each thread its own event loop. On the first request from a thread it creates one bound to
 * that thread, and later requests return the same instance.
 */
package unnamed;

public abstract class ThreadEventLoopHolder {
  public static final ThreadLocal threadLocal = new ThreadLocal();

  public static TaskQueueExecutor current() {
    ThreadLocal threadLocal = ThreadEventLoopHolder.threadLocal;
    TaskQueueExecutor eventLoop = (TaskQueueExecutor) threadLocal.get();
    if (eventLoop == null) {
      eventLoop = new ThreadEventLoop(Thread.currentThread());
      threadLocal.set(eventLoop);
    }
    return eventLoop;
  }
}
