/*
 * Immutable triple of a position, an index and an end value, with UNSET as one shared preset
 * instance.
 */
package unnamed;

public final class TimeRange2 {
    public static final TimeRange2 UNSET = new TimeRange2(-9223372036854775807L, -3, -1L);
    public final long endUs;
    public final int index;
    public final long positionUs;

    public TimeRange2(long positionUs, int index, long endUs) {
        this.index = index;
        this.positionUs = positionUs;
        this.endUs = endUs;
    }
}
