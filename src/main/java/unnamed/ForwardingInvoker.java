/*
 * Captures a position key, a load event and a sample, then passes all three to whatever
 * PlaybackEventListener it is invoked with. Kind 0 reports a load start and any other kind reports
 * a load completion.
 */
package unnamed;

public final class ForwardingInvoker implements ObjectConsumer {
    public final byte kind;
    public final PlaybackPositionKey handler;
    public final LoadEventInfo event;
    public final TrackSample target;

    public ForwardingInvoker(PlaybackPositionKey handler, LoadEventInfo event, TrackSample target, byte b) {
        this.kind = b;
        this.handler = handler;
        this.event = event;
        this.target = target;
    }

    @Override
    public final void invoke(Object obj) {
        // Each object passed in must be a PlaybackEventListener, or the cast throws
        // ClassCastException.
        switch (kind) {
            case 0:
                ((PlaybackEventListener) obj).onLoadStarted(handler, event, target);
                return;
            default:
                ((PlaybackEventListener) obj).onLoadCompleted(handler, event, target);
                return;
        }
    }
}
