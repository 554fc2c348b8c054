/*
 * Holds the data of one load error and forwards it in one of two forms. accept passes it to a
 * LoadEventCallback as onLoadError, and invoke passes it to a PlaybackEventListener as onLoad.
 */
package unnamed;

import java.io.IOException;

public final class DispatchCallback2 implements ObjectConsumer, ObjectInvoker {
    public final Object payload;
    public final LoadInfo source;
    public final MediaLoadData listener;
    public final IOException exception;
    public final boolean cancelled;

    public DispatchCallback2(Object obj, LoadInfo loadInfo, MediaLoadData mediaLoadData, IOException iOException, boolean cancelled) {
        this.payload = obj;
        this.source = loadInfo;
        this.listener = mediaLoadData;
        this.exception = iOException;
        this.cancelled = cancelled;
    }

    @Override
    public void accept(Object obj) {
        // The payload must be a PayloadHolder here and a PlaybackPositionKey in invoke; a payload
        // of the wrong type throws ClassCastException.
        PayloadHolder payloadHolder = (PayloadHolder) this.payload;
        ((LoadEventCallback) obj).onLoadError(payloadHolder.id, (PeriodId) payloadHolder.state, this.source, this.listener, this.exception, this.cancelled);
    }

    @Override
    public void invoke(Object obj) {
        PlaybackPositionKey playbackPositionKey = (PlaybackPositionKey) this.payload;
        boolean cancelled = this.cancelled;
        ((PlaybackEventListener) obj).onLoad(playbackPositionKey, this.source, this.listener, this.exception, cancelled);
    }
}
