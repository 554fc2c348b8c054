/*
 * One type combining ScheduledExecutorService and ExecutorService, with no methods of its own.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

public interface SchedulerExecutor extends ScheduledExecutorService, ExecutorService {
}
