/*
 * Collects timed events that arrive as messages with what 1 into timestamps, keeping for each
 * publishTimeMs the smallest eventTimeUs seen. The handler is built from this callback in the
 * constructor. Once isReleased is set, every message is consumed and ignored. Other what values
 * return false, so the Handler's own handleMessage runs.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.TreeMap;

public final class PendingEventHandler implements Handler.Callback {

    public final Handler handler;
    public final EventClock clock;
    public final DecodeOptions sink;

    public EventCallback callback;
    public final TreeMap timestamps;

    public boolean isReleased;
    public boolean isRunning;
    public boolean isPrepared;

    public final EventLock monitor;

    public PendingEventHandler(
            EventCallback callback, EventClock clock, DecodeOptions decodeOptions) {
        this.callback = callback;
        this.clock = clock;
        this.sink = decodeOptions;
        this.timestamps = new TreeMap();
        this.handler = p34.m(this);
        this.monitor = new EventLock((byte) 1);
    }

    @Override
    public final boolean handleMessage(Message msg) {
        if (this.isReleased) {
            return true;
        }

        if (msg.what != 1) {
            return false;
        }
        TimedEvent event = (TimedEvent) msg.obj;
        long positionUs = event.eventTimeUs;
        Long key = Long.valueOf(event.publishTimeMs);
        TreeMap timeline = this.timestamps;
        // Example: key 1000 receiving 500 and then 300 stores 300; a later 700 leaves 300.
        Long oldTime = (Long) timeline.get(key);
        if (oldTime == null) {
            timeline.put(key, positionUs);
            return true;
        }
        if (oldTime > positionUs) {
            timeline.put(key, positionUs);
        }
        return true;
    }
}
