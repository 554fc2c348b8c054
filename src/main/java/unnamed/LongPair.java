/*
 * Immutable holder for two long values, first and second.
 */
package unnamed;

public final class LongPair {

    public final long first;
    public final long second;

    public LongPair(long i, long j) {
        first = i;
        second = j;
    }
}
