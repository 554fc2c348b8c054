/*
 * Closed range of longs from first to last with step 1. The range is empty when first is greater
 * than last.
 */
package unnamed;

public final class wt1 extends AbstractRange {

    /**
     * 1..0, an empty range.
     */
    public static final wt1 d = new wt1(1L, 0L);

    public wt1(long j, long j2) {
        super(j, j2, 1L);
    }

    @Override
    public final boolean equals(Object obj) {
        // Every empty range equals every other empty wt1. Otherwise both endpoints must match.
        return (obj instanceof wt1) && ((isEmpty() && ((wt1) obj).isEmpty()) || (this.first == ((wt1) obj).first && this.last == ((wt1) obj).last));
    }

    @Override
    public final int hashCode() {
        // Every empty range hashes to -1, which keeps hashCode consistent with equals. Otherwise
        // each endpoint is folded as in Long.hashCode, so 2..5 gives 31 * 2 + 5 = 67.
        if (isEmpty()) {
            return -1;
        }
        long j = (31 * ((int) (this.first ^ (this.first >>> 32)))) + ((int) (this.last ^ (this.last >>> 32)));
        return (int) j;
    }

    @Override
    public final boolean isEmpty() {
        return this.first > this.last;
    }

    @Override
    public final String toString() {
        return this.first + ".." + this.last;
    }
}
