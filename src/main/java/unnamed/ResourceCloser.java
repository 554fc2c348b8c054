/*
 * Closes one call's resources. close wraps closeResources in ScopeTracker enter and begin steps.
 * closeResources reports the final status to the close callback in resources.first, then releases
 * through the resource manager in resources.third. A failure from closeResources is rethrown after
 * another ScopeTracker.current read, with any error from that read attached as suppressed.
 */
package unnamed;

public final class ResourceCloser extends ResourceCloserBase {

    public final DecodeOptions resources;

    public final Status exception;

    public final MethodDescriptor suppressedError;

    public ResourceCloser(DecodeOptions DecodeOptions, Status status, MethodDescriptor methodDescriptor) {
        super(((ResourceManager) DecodeOptions.third).tracker, (byte) 1);
        this.resources = DecodeOptions;
        this.exception = status;
        this.suppressedError = methodDescriptor;
    }

    @Override
    public final void close() {
        ScopeTracker.enter();
        ScopeHandle current;
        try {
            ScopeTracker.begin();
            current = ScopeTracker.current;
            current.getClass();
            closeResources();
        } catch (Throwable th) {
            try {
                ScopeTracker.current.getClass();
            } catch (Throwable th2) {
                th.addSuppressed(th2);
            }
            throw th;
        }
        current.getClass();
    }

    public final void closeResources() {
        Status status = this.exception;
        MethodDescriptor methodDescriptor = this.suppressedError;
        // A status stored in resources.second replaces the constructor's status and comes with a
        // fresh MethodDescriptor.
        Status cause = (Status) this.resources.second;
        if (cause != null) {
            status = cause;
            methodDescriptor = new MethodDescriptor();
        }
        ((ResourceManager) this.resources.third).closing = true;
        // finish and the release run in finally, so they happen even when onClose throws. An OK
        // status releases through the second callback of releaseOptions, and any other status
        // through the third.
        try {
            ((CloseCallback) this.resources.first).onClose(status, methodDescriptor);
        } finally {
            ((ResourceManager) this.resources.third).finish();
            DecodeOptions resourceCallBacks = ((ResourceManager) this.resources.third).releaseOptions;
            if (status.isOk()) {
                ReleaseCallback executor = (ReleaseCallback) resourceCallBacks.second;
                executor.release();
            } else {
                ReleaseCallback executor = (ReleaseCallback) resourceCallBacks.third;
                executor.release();
            }
        }
    }
}
