/*
 * Holds a PlaybackViewModel and an Executor together in two final public fields, set once by the
 * constructor.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorPair {
    public final Executor executor;
    public final PlaybackViewModel manager;

    public ExecutorPair(PlaybackViewModel manager, Executor executor) {
        this.manager = manager;
        this.executor = executor;
    }
}
