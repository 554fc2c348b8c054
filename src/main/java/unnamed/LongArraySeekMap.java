/*
 * Seek index built from parallel arrays of times and offsets, each stored in a GrowableBuffer. The
 * constructor requires both arrays to have the same length. When the first offset is positive, it
 * adds a (0, 0) entry at the front, so the index always starts at offset 0.
 */
package unnamed;

public final class LongArraySeekMap implements SeekIndex {
    public final GrowableBuffer positions;
    public final GrowableBuffer offsets;

    public LongArraySeekMap(long[] timesUs, long[] offsets, long size) {
        Checks.checkArgument(timesUs.length == offsets.length);
        int cnt = offsets.length;
        // For example, offsets {100, 200} with times {t0, t1} give offsets 0, 100, 200 and times
        // 0, t0, t1, with both buffers sized 3.
        boolean hasLongTimes = cnt > 0 && offsets[0] > 0;
        if (hasLongTimes) {
            ++cnt;
            this.positions = new GrowableBuffer(cnt, (byte) 4);
            this.offsets = new GrowableBuffer(cnt, (byte) 4);
            this.positions.add(0L);
            this.offsets.add(0L);
        } else {
            this.positions = new GrowableBuffer(cnt, (byte) 4);
            this.offsets = new GrowableBuffer(cnt, (byte) 4);
        }
        this.positions.addAll(timesUs);
        this.offsets.addAll(offsets);
    }

    @Override
    public final boolean isReady() {
        // Ready once at least one offset entry exists; an empty input leaves the index not ready.
        return this.offsets.size > 0;
    }

    @Override
    public final long getDurationUs() {
        throw null;
    }
}
