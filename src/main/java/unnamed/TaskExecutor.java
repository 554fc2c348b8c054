/*
 * A subtype of java.util.concurrent.Executor that declares no methods of its own.
 */
package unnamed;

import java.util.concurrent.Executor;

public interface TaskExecutor extends Executor {
}
