/*
 * Runnable that performs a deferred action chosen by kind. The only case handled, 1, appends a
 * timestamped message to a TestPlaybackActivity's recentEvents deque. It then trims the deque from
 * the head until its size is at most maxRecentEvents. Any other kind value makes run do nothing.
 */
package unnamed;

import java.util.ArrayDeque;

import ua.lormelor.androidtv.playback.TestPlaybackActivity;

public final class DispatchTask2 implements Runnable {
    public final byte kind;      // 1 = TestPlaybackActivity
    public final Object owner;
    public final long timestamp;
    public final Object payload;

    /**
     * The payload is a message string.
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
            case 1: {
                TestPlaybackActivity activity = (TestPlaybackActivity) owner;
                String message = (String) payload;
                int flags = TestPlaybackActivity.DEFAULT_FLAGS;
                long eventTime = timestamp;
                ArrayDeque<EventRecord> recentEvents = activity.recentEvents;
                recentEvents.addLast(new EventRecord(eventTime, message));
                // Trimming removes from the head, so the oldest events go first. Example: with
                // maxRecentEvents 3 and three queued events, the add makes four and one
                // removeFirst brings the size back to 3.
                do {
                    if (recentEvents.size() <= activity.maxRecentEvents) break;
                    recentEvents.removeFirst();
                } while (true);
                break;
            }
        }
    }
}
