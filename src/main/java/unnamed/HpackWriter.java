/*
 * Writes HPACK output to a byte sink: prefixed integers, length-prefixed strings, and a dynamic
 * table capped at 4096 bytes. The table fills from the end of the array towards index 0, head is
 * the free slot just before the newest entry, and the oldest entries sit at the highest indexes,
 * so eviction walks down from the end.
 */
package unnamed;

import java.util.Arrays;

public final class HpackWriter {
    public final ByteSink sink;
    public Header2[] table = new Header2[8];
    public int head = table.length - 1;
    public int entryCount = 0;
    public int dynamicTableByteCount = 0;

    public HpackWriter(ByteSink sink) {
        this.sink = sink;
    }

    /**
     * An entry over 4096 bytes empties the whole table and is not stored.
     */
    public final void insertEntry(Header2 entry) {
        int entrySize = entry.hpackSize;
        if (entrySize > 4096) {
            Arrays.fill(table, null);
            head = table.length - 1;
            entryCount = 0;
            dynamicTableByteCount = 0;
            return;
        }

        // Evict the oldest entries until the new one fits
        int newSize = dynamicTableByteCount + entrySize - 4096;
        int removed = 0;
        if (newSize > 0) {
            for (int j = table.length - 1; j >= head && newSize > 0; j--) {
                int toEvict = table[j].hpackSize;
                newSize -= toEvict;
                dynamicTableByteCount -= toEvict;
                entryCount--;
                removed++;
            }
            // Moves the surviving entries up by the number removed, so they stay packed against
            // the end of the array.
            System.arraycopy(table, head + 1, table, head + 1 + removed, entryCount);
            head += removed;
        }

        // Growth doubles the array and copies the old one into the upper half, keeping order; head
        // becomes the top free slot of the lower half.
        if (entryCount + 1 > table.length) {
            Header2[] newTable = new Header2[table.length * 2];
            System.arraycopy(table, 0, newTable, table.length, table.length);
            head = table.length - 1;
            table = newTable;
        }
        table[head--] = entry;
        entryCount++;
        dynamicTableByteCount += entrySize;
    }

    /**
     * Length goes out with a 7-bit prefix and the high bit 0, then the raw bytes.
     */
    public final void writeByteString(HeaderName v) {
        this.writeInt(v.size(), 127, 0);
        sink.write(v);
    }

    /**
     * Values below prefixMask fit in the first byte; larger ones fill the prefix and continue in
     * 7-bit groups, low group first, with 0x80 on all but the last. With prefixMask 127, 300 is
     * written as 0x7F, 0xAD, 0x01.
     */
    public final void writeInt(int value, int prefixMask, int bits) {
        if (value < prefixMask) {
            sink.writeByte(bits | value);
            return;
        }

        sink.writeByte(bits | prefixMask);
        int remaining = value - prefixMask;
        while (remaining >= 128) {
            sink.writeByte(0x80 | (remaining & 0x7f));
            remaining >>>= 7;
        }
        sink.writeByte(remaining);
    }
}
