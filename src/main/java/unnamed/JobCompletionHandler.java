/*
 * Job-style continuation that hands completion, folding and iteration to a shared JobState, and
 * records cancellations as completion with a cancellation cause. register places one callback in
 * the JobState's handler slot with compare-and-swap: the callback is stored while the slot is
 * empty, run at once if a value is pending, and refused otherwise.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.JobCancellationException;

import sun.misc.Unsafe;

public final class JobCompletionHandler extends BaseContinuation implements FileWatchScope, JobSupervisor {
    public final JobState state;

    public JobCompletionHandler(ContextSet contextSet, JobState jobState) {
        super(contextSet, true);
        this.state = jobState;
    }

    @Override
    public final void handleJobException(boolean handled, Throwable cause) {
        // When the state accepts the exception, or the caller already handled it, nothing more
        // happens; otherwise the exception goes to DatabaseUtils with this context.
        if (this.state.tryComplete(false, cause) || handled) {
            return;
        }
        DatabaseUtils.handleException(this.context, cause);
    }

    @Override
    public final void onResult(Object obj) {
        // The result object is dropped, and the state is told to finish with null.
        this.state.setResult(null);
    }

    @Override
    public final void cancelInternal(CancellationException cancellationException) {
        CancellationException wrapCancellation = AwaitableTask.wrapCancellation(this, cancellationException);
        // The state is completed as cancelled before finishCancel runs, so the wrapped cause is
        // recorded first.
        this.state.tryComplete(true, wrapCancellation);
        finishCancel(wrapCancellation);
    }

    @Override
    public final EntityListStorage iterator() {
        return new EntityListStorage(this.state);
    }

    @Override
    public final Object fold(Continuation2 continuation2, Object obj) {
        return this.state.fold(continuation2, obj);
    }

    @Override
    public final void cancel(CancellationException cancellationException) {
        if (isCancelled()) {
            return;
        }
        if (cancellationException == null) {
            // A null cause is replaced by a default JobCancellationException that names this job.
            cancellationException = new JobCancellationException(getJobName(), null, this);
        }
        cancelInternal(cancellationException);
    }

    @Override
    public final Object makeCompleting(Object obj) {
        return this.state.makeCompleting(obj);
    }

    public final void register(ChannelCallback channelCallback) {
        JobState jobState = this.state;
        long offset = JobState.STATE_OFFSET;
        Unsafe unsafe;
        // Install the callback while no handler is set yet.
        do {
            unsafe = UnsafeHolder.UNSAFE;
            if (unsafe.compareAndSwapObject(jobState, JobState.STATE_OFFSET, null, channelCallback)) {
                return;
            }
        } while (unsafe.getObjectVolatile(jobState, offset) == null);
        Object objectVolatile;
        while (true) {
            objectVolatile = UnsafeHolder.UNSAFE.getObjectVolatile(jobState, offset);
            Object pending = HandlerStates.PENDING;
            if (objectVolatile != pending) {
                break;
            }
            Object invoked = HandlerStates.INVOKED;
            Unsafe unsafe2;
            do {
                unsafe2 = UnsafeHolder.UNSAFE;
                // Switching PENDING to INVOKED makes this the only caller that runs the callback
                // with the stored value. If the slot changed in between, the outer loop reads it
                // again.
                if (unsafe2.compareAndSwapObject(jobState, JobState.STATE_OFFSET, pending, invoked)) {
                    channelCallback.invoke(jobState.getValue());
                    return;
                }
            } while (unsafe2.getObjectVolatile(jobState, offset) == pending);
        }
        if (objectVolatile == HandlerStates.INVOKED) {
            Logger2.warn("Another handler was already registered and successfully invoked");
            return;
        }
        ErrorReporter.report(objectVolatile, "Another handler is already registered: ");
    }
}
