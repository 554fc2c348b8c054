/*
 * Pair of start and end values, implementing Span.
 */
package unnamed;

public final class TimeRange implements Span {
    public final long start;
    public final long end;

    public TimeRange(DirectionAlgorithm lifecycle, long start, long end) {
        this.start = start;
        this.end = end;
    }
}
