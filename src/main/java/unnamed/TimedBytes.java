/*
 * A byte payload tagged with a timestamp and ordered by timestamp alone, so entries with equal
 * timestamps compare as 0 whatever their bytes.
 */
package unnamed;

public final class TimedBytes implements Comparable {
    public final byte[] data;
    public final long timestampUs;

    public TimedBytes(long timestampUs, byte[] data) {
        this.timestampUs = timestampUs;
        this.data = data;
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        TimedBytes timedBytes = (TimedBytes) obj;
        long thisTimestamp = this.timestampUs;
        long otherTimestamp = timedBytes.timestampUs;
        // Long.compare avoids the overflow a subtraction of two timestamps could produce.
        return Long.compare(thisTimestamp, otherTimestamp);
    }
}
