package unnamed;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

import java.util.ArrayDeque;

import ua.lormelor.androidtv.playback.TestPlaybackActivity;

public final class DispatchTask2 implements Runnable {
    public final byte kind;      // 0 = CrashlyticsCore, 1 = TestPlaybackActivity, 2 = player event dispatch
    public final Object owner;
    public final long timestamp;
    public final Object payload;

    /**
     * Used for kinds 0 and 1, where the payload is a message string.
     */
    public DispatchTask2(Object owner, long value, String message, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.timestamp = value;
        payload = message;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        switch (kind) {
            case 0:
                CrashlyticsCore.e((CrashlyticsCore) owner, timestamp, (String) payload);
                break;
            case 1: {
                TestPlaybackActivity activity = (TestPlaybackActivity) owner;
                String message = (String) payload;
                int flags = TestPlaybackActivity.DEFAULT_FLAGS;
                long eventTime = timestamp;
                ArrayDeque<RecentEvent> recentEvents = activity.recentEvents;
                // Keeps only the newest maxEvents entries: the new one is appended, then the
                // oldest are removed from the front.
                recentEvents.addLast(new RecentEvent(eventTime, message));
                do {
                    if (recentEvents.size() <= activity.maxEvents) break;
                    recentEvents.removeFirst();
                } while (true);
                break;
            }
            default: {
                CallbackHolder holder = ((ListenerHandle) owner).holder;
                int level = Time.DEFAULT;
                PlayerCore player = holder.player;
                EventCollector listeners = player.listeners;
                PlaybackPositionKey key = listeners.createKey();
                // The event is queued for every listener under code 26 before the active-source
                // check.
                StateEvent event = new StateEvent(key, timestamp, payload);
                listeners.queueEvent(key, 26, event);

                // Identity comparison: the extra event is sent only while the payload is still the
                // player's active source.
                if (player.activeSource != payload) {
                    break;
                }
                ErrorReporter drmSessionEvent = new ErrorReporter((byte) 5);
                player.notifier.sendEvent(26, drmSessionEvent);
            }
        }
    }

    /**
     * This constructor always sets kind 2.
     */
    public DispatchTask2(ListenerHandle owner, Object payload, long timestamp) {
        kind = 2;
        this.owner = owner;
        this.payload = payload;
        this.timestamp = timestamp;
    }
}
