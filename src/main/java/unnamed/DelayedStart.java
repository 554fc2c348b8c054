/*
 * Runnable that, when run, reads the current playback position from the owner's player handle. It
 * then dispatches a TaskDispatcher built from that position and the stored delay back to the
 * handle at the same position, with code 1010.
 */
package unnamed;

public final class DelayedStart implements Runnable {
    public final DelayOwner owner;
    public final long delayMs;

    public DelayedStart(DelayOwner owner, long delayMs) {
        this.owner = owner;
        this.delayMs = delayMs;
    }

    @Override
    public final void run() {
        CallbackHolder callbacks = owner.callbacks;
        int current = Time.current;
        PlayerHandle handle = callbacks.source.handle;
        PlaybackPositionKey position = handle.currentPosition();
        TaskDispatcher dispatcher = new TaskDispatcher(position, delayMs);
        handle.dispatch(position, 1010, dispatcher);
    }
}
