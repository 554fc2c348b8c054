/*
 * Represents a client stream that has already failed. It is built with a non-OK status, and start
 * reports that status without sending anything. The status goes first to every child as a closed
 * stream, then to the listener with the stored progress. start may run only once; a second call
 * fails checkState.
 */
package unnamed;

public final class ErrorOperation extends ClientStreamBase {

    public final Status status;
    public final RpcProgress progress;
    public final ApiErrorUtils[] children;
    public boolean started;

    public ErrorOperation(Status status, RpcProgress progress, ApiErrorUtils[] childObjects) {
        // checkArgument rejects an OK status, so a stream of this type always carries an error.
        Checks.checkArgument(!status.isOk(), "error must not be OK");
        this.status = status;
        this.progress = progress;
        this.children = childObjects;
    }

    @Override
    public final void start(StreamListener listener) {
        Checks.checkState(!started, "already started");
        started = true;
        // Children are told in array order before the listener, and each gets the same status.
        int mLength = this.children.length;
        for (int i = 0; i < mLength; i++) {
            this.children[i].streamClosed(this.status);
        }
        MethodDescriptor descriptor = new MethodDescriptor();
        listener.onStateChanged(status, progress, descriptor);
    }

    @Override
    public final void appendInsight(SubtitleTimeline helper) {
        helper.addEntry(this.status, "error");
        helper.addEntry(this.progress, "progress");
    }

    public ErrorOperation(Status status, ApiErrorUtils[] childObjects) {
        // Progress defaults to PROCESSED when the caller gives none.
        this(status, RpcProgress.PROCESSED, childObjects);
    }
}
