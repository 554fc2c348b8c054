/*
 * Runnable that tears down a RetryingStream's attempt. It cancels the handle of every pipe except
 * the committed one and cancels the two futures. It then drops the stream from its channel's retry
 * registry, shutting the channel's target down when the pending set empties and a status was
 * recorded.
 */
package unnamed;

import java.util.Collection;
import java.util.HashSet;
import java.util.concurrent.Future;

public final class TaskTeardown implements Runnable {
    public final RetryingStream stream;
    public final Collection pipes;
    public final OutputPipe committed;
    public final Future firstFuture;
    public final Future secondFuture;

    public TaskTeardown(RetryingStream stream, Collection pipes, OutputPipe committed, Future firstFuture, Future secondFuture) {
        this.stream = stream;
        this.pipes = pipes;
        this.committed = committed;
        this.firstFuture = firstFuture;
        this.secondFuture = secondFuture;
    }

    @Override
    public final void run() {
        for (OutputPipe downloadBuffer : (Collection<OutputPipe>) this.pipes) {
            if (downloadBuffer != this.committed) {
                downloadBuffer.handle.cancel(RetryingStream.CANCELLED);
            }
        }
        Future future = this.firstFuture;
        if (future != null) {
            // cancel(false) lets already-running tasks finish without interruption; null futures
            // are skipped.
            future.cancel(false);
        }
        Future future2 = this.secondFuture;
        if (future2 != null) {
            future2.cancel(false);
        }
        cl3 status = null;
        RetryingStream retryingStream = this.stream;
        CardListState cardListState = ((ChannelImpl) retryingStream.channelRef.channel).retryRegistry;
        // The status is read and the set replaced under the lock, but shutdown runs after it is
        // released. Example: with two streams pending, the first teardown leaves one and shuts
        // nothing down; the second empties the set and passes the stored status on.
        synchronized (cardListState.lock) {
            ((HashSet) cardListState.pending).remove(retryingStream);
            if (((HashSet) cardListState.pending).isEmpty()) {
                status = (cl3) cardListState.status;
                cardListState.pending = new HashSet<>();
            }
        }
        if (status != null) {
            ((ChannelImpl) cardListState.owner).shutdownTarget.shutdown(status);
        }
    }
}
