/*
 * Holds parallel per-chunk arrays (byte size, byte offset, duration and start time in
 * microseconds) and prints them all in toString. The chunk count comes from sizes.length alone.
 */
package unnamed;

import java.util.Arrays;

public final class ChunkIndex implements MediaIndex {

    public final int length;
    public final int[] sizes;
    public final long[] offsets;
    public final long[] durationsUs;
    public final long[] timesUs;

    public ChunkIndex(int[] sizes, long[] offsets, long[] durationsUs, long[] timesUs) {
        this.sizes = sizes;
        this.offsets = offsets;
        this.durationsUs = durationsUs;
        this.timesUs = timesUs;
        int length2 = sizes.length;
        this.length = length2;
        // Reading the last duration and start time throws ArrayIndexOutOfBoundsException if either
        // array is shorter than sizes.
        if (length2 > 0) {
            int length3 = length2 - 1;
            long j = durationsUs[length3];
            long j2 = timesUs[length3];
        }
    }

    @Override
    public final String toString() {
        return "ChunkIndex(length=" + this.length + ", sizes=" + Arrays.toString(this.sizes) + ", offsets=" + Arrays.toString(this.offsets) + ", timeUs=" + Arrays.toString(this.timesUs) + ", durationsUs=" + Arrays.toString(this.durationsUs) + ")";
    }
}
