/*
 * Pairs a SizeCallback with an Executor as a key; equality compares only owner identity and the
 * hash uses only the owner, so the executor never affects matching.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorKey {
    public final SizeCallback owner;
    public final Executor executor;

    public ExecutorKey(SizeCallback capture, Executor executor) {
        this.owner = capture;
        this.executor = executor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ExecutorKey) {
            return this.owner == ((ExecutorKey) obj).owner;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.owner.hashCode();
    }
}
