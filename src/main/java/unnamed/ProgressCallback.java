/*
 * Sends a decoder-initialized event to a playback listener: kind 0 calls onAudioDecoderInitialized
 * and any other kind onVideoDecoderInitialized, each with the stored position key, name and value.
 */
package unnamed;

public final class ProgressCallback implements ObjectConsumer {
    public final byte kind;
    public final PlaybackPositionKey target;

    public final String name;
    public final long value;

    public ProgressCallback(PlaybackPositionKey target, String name, long value, long _unused, byte kind) {
        this.kind = kind;
        this.target = target;
        this.name = name;
        this.value = value;
    }

    @Override
    public final void invoke(Object listener) {
        byte kind = this.kind;
        long value = this.value;
        String key = this.name;
        PlaybackPositionKey positionKey = this.target;

        switch (kind) {
            case 0:
                // The listener must be a PlaybackEventListener, or the cast throws
                // ClassCastException.
                PlaybackEventListener listener0 = (PlaybackEventListener) listener;
                listener0.onAudioDecoderInitialized(positionKey, key, value);
                break;
            default:
                PlaybackEventListener listener1 = (PlaybackEventListener) listener;
                listener1.onVideoDecoderInitialized(positionKey, key, value);
                break;
        }
    }
}
