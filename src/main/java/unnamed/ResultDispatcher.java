/*
 * Forwards a load event to a PlaybackEventListener, picking the callback from kind: 0 calls
 * onLoadFailed, 1 onLoadTimeout and any other value onLoadCancelled, each given the stored request
 * and exception.
 */
package unnamed;

public final class ResultDispatcher implements ObjectConsumer {
    public final byte kind;
    public final PlaybackPositionKey request;
    public final Exception error;

    public ResultDispatcher(PlaybackPositionKey request, Exception error, byte kind) {
        this.kind = kind;
        this.request = request;
        this.error = error;
    }

    @Override
    public final void invoke(Object listener) {
        byte kind = this.kind;
        Exception error = this.error;
        PlaybackPositionKey request = this.request;
        // The listener must be a PlaybackEventListener or this cast throws.
        PlaybackEventListener playbackListener = (PlaybackEventListener) listener;
        switch (kind) {
            case 0:
                playbackListener.onLoadFailed(request, error);
                break;
            case 1:
                playbackListener.onLoadTimeout(request, error);
                break;
            default:
                playbackListener.onLoadCancelled(request, error);
                break;
        }

    }
}
