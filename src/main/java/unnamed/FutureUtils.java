/*
 * Static helpers for futures: a blocking read of an already-completed future that preserves the
 * thread's interrupt status, and factories for already-completed or already-failed futures. It
 * also has a wrapper that places a pending ListenableFuture behind a DetachedFuture listener.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Future;

public abstract class FutureUtils
{
    public static Object getUninterruptibly(Future future) {
        // The future must already be done, so get() below returns without waiting.
        Checks.checkStateFormat(future, "Future was expected to be done: %s", future.isDone());
        boolean z = false;
        // An interrupt during get() is remembered and get() is retried. The interrupt flag is
        // restored on the way out, whether the value is returned or a failure is rethrown.
        while (true) {
            try {
                Object firstNonNull = future.get();
                if (z) {
                    Thread.currentThread().interrupt();
                }
                return firstNonNull;
            } catch (InterruptedException unused) {
                z = true;
            } catch (Throwable th) {
                if (z) {
                    Thread.currentThread().interrupt();
                }
                // Failures such as ExecutionException or CancellationException propagate unchanged
                // through sneakyThrow instead of being wrapped.
                throw sneakyThrow(th);
            }
        }
    }

    /**
     * Creates a future which is already completed exceptionally with the given exception.
     */
    public static FailedFuture immediateFailedFuture(Exception throwable) {
        FailedFuture immediateFuture = new FailedFuture();
        immediateFuture.setException(throwable);
        return immediateFuture;
    }

    public static CompletedFuture immediateFuture(Object obj) {
        // Every null value shares the single CompletedFuture.NULL instance.
        if (obj == null) {
            return CompletedFuture.NULL;
        }
        return new CompletedFuture(obj);
    }

    public static ListenableFuture nonCancellationPropagating(ListenableFuture listenableFuture) {
        // A finished future is returned as it is. Otherwise the DetachedFuture holds the source
        // and is registered as its listener on SameThreadExecutor.
        if (listenableFuture.isDone()) {
            return listenableFuture;
        }
        DetachedFuture detachedFuture = new DetachedFuture();
        detachedFuture.future = listenableFuture;
        listenableFuture.addListener(detachedFuture, SameThreadExecutor.INSTANCE);
        return detachedFuture;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
