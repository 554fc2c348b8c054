/*
 * Timeout that passes each overridden call to a replaceable delegate Timeout and hands back
 * exactly what the delegate returns, so a setter's result is the delegate's return value rather
 * than this wrapper.
 */
package unnamed;

import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;

public final class ForwardingTimeout extends Timeout {
    /**
     * Public and non-final, so callers can swap the target after construction.
     */
    public Timeout delegate;

    public ForwardingTimeout(Timeout timeout) {
        // Calling getClass on a null timeout throws NullPointerException here, so the delegate
        // starts non-null.
        timeout.getClass();
        this.delegate = timeout;
    }

    @Override
    public final Timeout clearTimeout() {
        return delegate.clearTimeout();
    }

    @Override
    public final Timeout clearDeadline() {
        return delegate.clearDeadline();
    }

    @Override
    public final long deadlineNanoTime() {
        return delegate.deadlineNanoTime();
    }

    @Override
    public final Timeout deadline(long nanoTime) {
        return delegate.deadline(nanoTime);
    }

    @Override
    public final boolean hasDeadline() {
        return delegate.hasDeadline();
    }

    @Override
    public final void throwIfReached() throws InterruptedIOException {
        delegate.throwIfReached();
    }

    @Override
    public final Timeout timeout(long timeout, TimeUnit timeUnit) {
        timeUnit.getClass();
        return delegate.timeout(timeout, timeUnit);
    }
}
