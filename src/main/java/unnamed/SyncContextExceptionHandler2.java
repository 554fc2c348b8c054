/*
 * Converts any uncaught exception with GrpcStatus.fromThrowable, attaches a fixed description and
 * throws it as a StatusRuntimeException.
 */
package unnamed;

import io.grpc.StatusRuntimeException;

public final class SyncContextExceptionHandler2 implements Thread.UncaughtExceptionHandler {
    @Override
    public final void uncaughtException(Thread thread, Throwable e) {
        GrpcStatus status = GrpcStatus.fromThrowable(e).withDescription("Uncaught exception in the SynchronizationContext. Re-thrown.");
        throw new StatusRuntimeException(status);
    }
}
