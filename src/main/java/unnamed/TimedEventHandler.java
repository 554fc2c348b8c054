/*
 * Contract for resuming a continuation with a time value or scheduling delayed work.
 */
package unnamed;

public interface TimedEventHandler {
   void dispatch(long blockedTime, SuspendedContinuation continuation);

   ScheduledTask schedule(long delay, TaskRunnable4 block, ContextSet context);
}
