package unnamed;

/** A player event of TestPlaybackActivity: when it happened (elapsed realtime, ms) and its text. */
public final class EventRecord {
    public final long timeMs;
    public final String label;

    public EventRecord(long timeMs, String label) {
        this.timeMs = timeMs;
        this.label = label;
    }
}
