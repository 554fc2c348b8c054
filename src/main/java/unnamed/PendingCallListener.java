/*
 * Wraps a call delegate so that streams whose options carry credentials first wait for request
 * metadata. Close and failure notices are held back until every such pending call has finished.
 * pendingCount packs a shutdown flag and a counter into one integer: it starts far below zero,
 * each credentialed stream increments it, and the first onClose or onFailure adds
 * Integer.MAX_VALUE so that it then equals the number of calls still pending. Above zero, the
 * status is stored, and flushPending forwards it to the superclass once the count reaches zero.
 * Streams requested after shutdown get an ErrorOperation carrying the stored status.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class PendingCallListener extends ForwardingListener {
    public final ConnectorWrapper config;
    public final CallDelegate delegate;
    public CallStatus deferredFailure;
    public CallStatus deferredStatus;
    public final AtomicInteger pendingCount;
    public final MultiTagHolder pendingRunnable;
    public volatile CallStatus status;

    public PendingCallListener(ConnectorWrapper config, CallDelegate delegate, String s) {
        this.config = config;
        // This is Integer.MIN_VALUE + 1, so adding Integer.MAX_VALUE leaves the net number of
        // increments. For example, two pending calls give -2147483645 before close and 2 after it.
        pendingCount = new AtomicInteger(-2147483647);
        // Built around this listener and handed to every PendingCall that newStream creates.
        pendingRunnable = new MultiTagHolder(this, (byte)23);
        Checks.checkNotNull(delegate, "delegate");
        this.delegate = ((CallDelegate)delegate);
    }

    @Override
    public final void onClose(CallStatus status) {
        Checks.checkNotNull(status, "status");
        synchronized (this) {
            // A negative count means no shutdown yet: the status is recorded and the count flips
            // to the number of pending calls. After shutdown, an already stored deferred status
            // turns later closes into no-ops.
            if (pendingCount.get() < 0) {
                this.status = status;
                pendingCount.addAndGet(Integer.MAX_VALUE);
            } else {
                if (deferredStatus != null) {
                    return;
                }
            }
            // While calls are still pending, the status is kept for flushPending instead of being
            // forwarded now.
            if (pendingCount.get() != 0) {
                deferredStatus = status;
                return;
            }
        }
        super.onClose(status);
    }

    @Override
    public final void onFailure(CallStatus status) {
        Checks.checkNotNull(status, "status");
        synchronized (this) {
            // A failure is reported only as the first shutdown notice; after onClose or an earlier
            // onFailure it is dropped.
            if (pendingCount.get() >= 0) {
                return;
            } else {
                this.status = status;
                pendingCount.addAndGet(Integer.MAX_VALUE);
            }
            if (pendingCount.get() != 0) {
                deferredFailure = status;
                return;
            }
        }
        super.onFailure(status);
    }

    @Override
    public final MediaPlayerControl newStream(BuiltRequest request, CallDetails method, Options options, ApiErrorUtils[] interceptors) {
        RequestMetadataProvider credentials = options.credentials;
        if (credentials == null) {
            credentials = null;
        }
        if (credentials != null) {
            PendingCall pendingCall = new PendingCall(delegate, request, method, options, pendingRunnable, interceptors);
            // A positive result means shutdown has already happened. The increment is undone on
            // the listener held by pendingRunnable, flushing if that was the last pending call,
            // and the stream fails with the stored status.
            if (pendingCount.incrementAndGet() > 0) {
                PendingCallListener other = (PendingCallListener)pendingRunnable.payload;
                if (other.pendingCount.decrementAndGet() == 0) {
                    other.flushPending();
                }
                return new ErrorOperation(status, interceptors);
            }
            DefaultAdapter requestInfo = new DefaultAdapter();
            // A credentials provider that throws is turned into a failed call, with its cause
            // kept, instead of the exception escaping newStream.
            try {
                credentials.applyRequestMetadata(requestInfo, config.options, pendingCall);
            } catch (Throwable th) {
                pendingCall.fail(CallStatus.FAILED.withDescription("Credentials should use fail() instead of throwing exceptions").withCause(th));
            }
            Object lock;
            lock = pendingCall.lock;
            MediaPlayerControl clientStream;
            // Under the pending call's lock: if no real stream exists yet, a DeferredStream is
            // installed as both stream and pendingStream and returned, so the caller always gets a
            // stream back at once.
            synchronized (lock) {
                clientStream = pendingCall.stream;
                if (clientStream == null) {
                    DeferredStream deferredStream = new DeferredStream();
                    clientStream = deferredStream;
                    pendingCall.pendingStream = deferredStream;
                    pendingCall.stream = clientStream;
                }
            }
            return clientStream;
        }
        // Without credentials, the call goes straight to the delegate unless shutdown has already
        // happened.
        if (pendingCount.get() >= 0) {
            return new ErrorOperation(status, interceptors);
        }
        return delegate.newStream(request, method, options, interceptors);
    }

    @Override
    public final CallDelegate delegate() {
        return delegate;
    }

    public final void flushPending() {
        CallStatus failure;
        CallStatus deferred;
        // Only a caller that sees the count at zero takes the stored statuses, clearing them under
        // the lock so each is forwarded once. The superclass is then called outside the lock,
        // failure before close.
        synchronized (this) {
            if (pendingCount.get() != 0) {
                return;
            }
            failure = deferredFailure;
            deferred = deferredStatus;
            deferredFailure = null;
            deferredStatus = null;
        }
        if (failure != null) {
            super.onFailure(failure);
        }
        if (deferred != null) {
            super.onClose(deferred);
        }
    }
}
