/*
 * Builds a request handler and a dispatcher that runs on a two-thread pool kept in a static field,
 * so every hub after the first reuses that pool. The listener list starts empty, snapshot starts
 * as the shared immutable empty list, and nextId and pending keep their defaults.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ExecutorHub {
    public static final ExecutorWrapper DEFAULT_FACTORY = new ExecutorWrapper();

    public final MultiTagHolder requestHandler;
    public final SupportDatabase dispatcher;
    public final ExecutorWrapper factory;

    public final CopyOnWriteArrayList listeners;
    public List snapshot;
    public int nextId;
    public ArrayList pending;

    public ExecutorHub(RequestSource request, DispatchSource dispatcher) {
        final MultiTagHolder requestHandler = new MultiTagHolder(request, (byte) 7);
        // Shared two-thread pool, created lazily on first use
        ExecutorService executor;
        // The lock makes check-and-create one step, so two hubs built at the same time cannot each
        // create a pool.
        synchronized (AbstractSqlWriter.LOCK) {
            executor = AbstractSqlWriter.executor;
            if (executor == null) {
                executor = Executors.newFixedThreadPool(2);
                AbstractSqlWriter.executor = executor;
            }
        }
        final SupportDatabase dispatcher2 = new SupportDatabase(executor, dispatcher, (byte) 10);

        // Copy-on-write lets listeners be iterated while others are added or removed.
        this.listeners = new CopyOnWriteArrayList();
        // The shared empty list cannot be added to; it has to be replaced by a new list.
        this.snapshot = Collections.EMPTY_LIST;

        this.requestHandler = requestHandler;
        this.dispatcher = dispatcher2;
        this.factory = DEFAULT_FACTORY;
    }
}
