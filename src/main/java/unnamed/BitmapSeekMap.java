/*
 * The bit-list role recurses with the index minus 64 into the child node, so index 130 lands at
 * bit 2 of the third node, and insertBit and removeBit carry a bit across node boundaries so the
 * list stays contiguous. The SegmentIndex role reads arrays from a ChunkTable held in child and
 * treats bits as a time offset: reported times subtract it and searches add it back. Both roles
 * share the child and bits fields, so one instance must stay in one role, or the casts in the
 * other role's methods throw ClassCastException.
 */
package unnamed;

/**
 * Either a chained bit set (64 bits per node, overflow continues in the child node)
 * or a segment index backed by a chunk table, depending on the kind.
 */
public final class BitmapSeekMap implements SegmentIndex {
    public byte kind;
    public Object child;
    public long bits;

    /**
     * Kind 4 starts with a TimeBase child and a preset bits value; every other kind starts with
     * all bits clear and no child.
     */
    public BitmapSeekMap(byte kind) {
        this.kind = kind;
        switch (kind) {
            case 4:
                child = new TimeBase(0L);
                bits = -9223372036854775807L;
                new ScratchBuffer();
                return;
            default:
                bits = 0L;
                return;
        }
    }

    /**
     * Zeroes this node and every node down the chain but keeps them linked, so later inserts still
     * carry into them.
     */
    public void clearAll() {
        bits = 0L;
        BitmapSeekMap child = (BitmapSeekMap) this.child;
        if (child != null) {
            child.clearAll();
        }
    }

    /**
     * Indexes of 64 and up go to the child less 64; with no child that bit already reads as clear,
     * so no node is created.
     */
    public void clearBit(int bitIndex) {
        if (bitIndex >= 64) {
            BitmapSeekMap child = (BitmapSeekMap) this.child;
            if (child != null) {
                child.clearBit(bitIndex - 64);
            }
            return;
        }
        bits &= ~(1L << bitIndex);
    }

    /**
     * Counts set bits strictly below bitIndex across the chain: for bitIndex 70 it counts all 64
     * bits here plus bits 0 to 5 of the child; for 0 it returns 0.
     */
    public int bitCountBefore(int bitIndex) {
        BitmapSeekMap child = (BitmapSeekMap) this.child;
        if (child == null) {
            long l = bits;
            // The separate case for 64 and up is needed because Java shifts a long by the index
            // mod 64, so 1L << 64 is 1 and the mask would keep no bits at all.
            return bitIndex >= 64 ? Long.bitCount(l) : Long.bitCount(l & ((1L << bitIndex) - 1));
        } else {
            return bitIndex < 64 ? Long.bitCount(bits & ((1L << bitIndex) - 1))
                    : Long.bitCount(bits) + child.bitCountBefore(bitIndex - 64);
        }
    }

    @Override
    public String toString() {
        // For kind 1 the higher nodes print first, each joined to the lower word by "xx"; other
        // kinds use Object.toString.
        switch (kind) {
            case 1: {
                BitmapSeekMap child = (BitmapSeekMap) this.child;
                long l = bits;
                if (child == null) {
                    return Long.toBinaryString(l);
                }
                return child.toString() + "xx" + Long.toBinaryString(l);
            }
            default:
                return super.toString();
        }
    }

    /**
     * New chain nodes are always kind 1 with no bits set.
     */
    public void ensureChild() {
        if ((BitmapSeekMap) this.child == null) {
            this.child = new BitmapSeekMap((byte) 1);
        }
    }

    /**
     * Reading past the end of the chain creates empty nodes as a side effect; each reads as false.
     */
    public boolean getBit(int bitIndex) {
        if (bitIndex >= 64) {
            ensureChild();
            return ((BitmapSeekMap) this.child).getBit(bitIndex - 64);
        }
        return (bits & (1L << bitIndex)) != 0;
    }

    public void insertBit(int bitIndex, boolean value) {
        if (bitIndex >= 64) {
            ensureChild();
            ((BitmapSeekMap) this.child).insertBit(bitIndex - 64, value);
            return;
        }

        long bits = this.bits;
        // Bit 63 is captured before the shift pushes it out of this word.
        boolean v0 = (bits & 0x8000000000000000L) != 0;
        // For bitIndex 3 the mask is 0b111, so bits 0 to 2 stay put and bit 3 and up move one
        // place higher.
        long mask = (1L << bitIndex) - 1;
        // Shift the bits at and above the index up by one
        this.bits = ((bits & ~mask) << 1) | (bits & mask);
        if (value) {
            setBit(bitIndex);
        } else {
            clearBit(bitIndex);
        }
        // Carry the shifted-out top bit into the child
        if (v0 || (BitmapSeekMap) this.child != null) {
            ensureChild();
            ((BitmapSeekMap) this.child).insertBit(0, v0);
        }
    }

    /**
     * Returns the old value of the removed bit, and every higher bit in the chain moves down one
     * place.
     */
    public boolean removeBit(int bitIndex) {
        if (bitIndex >= 64) {
            ensureChild();
            return ((BitmapSeekMap) this.child).removeBit(bitIndex - 64);
        }
        long mask = (1L << bitIndex);
        long bits = this.bits;
        boolean v0 = (bits & mask) != 0;
        // Clearing the removed bit first matters: the rotation below moves it to bitIndex - 1, or
        // round to bit 63 when bitIndex is 0, and as a zero it neither corrupts the kept lower
        // bits nor leaves a stale top bit.
        bits &= ~mask;
        this.bits = bits;
        long mask2 = mask - 1;
        // Shift the bits above the index down by one
        this.bits = mask2 & bits | Long.rotateRight(~mask2 & bits, 1);
        // The child's bit 0 refills bit 63 here, then is removed from the child, which shifts the
        // rest of the chain down in turn.
        BitmapSeekMap v3 = (BitmapSeekMap) this.child;
        if (v3 != null) {
            if (v3.getBit(0)) {
                setBit(63);
            }
            ((BitmapSeekMap) this.child).removeBit(0);
        }
        return v0;
    }

    /**
     * Indexes past this word create chain nodes as needed.
     */
    public void setBit(int bitIndex) {
        if (bitIndex >= 64) {
            ensureChild();
            ((BitmapSeekMap) this.child).setBit(bitIndex - 64);
            return;
        }
        bits |= (1L << bitIndex);
    }

    /**
     * Kind 3 keeps a String in child, so the bit-list and ChunkTable methods cannot be used on it.
     */
    public BitmapSeekMap(long bits, String child) {
        kind = 3;
        this.bits = bits;
        this.child = child;
    }

    public BitmapSeekMap(String child) {
        // All 64 bits set.
        this(-1L, child);
    }

    /**
     * Takes all three fields as given, with none of the per-kind defaults.
     */
    public BitmapSeekMap(Object child, long bits, byte kind) {
        this.kind = kind;
        this.child = child;
        this.bits = bits;
    }

    @Override
    public boolean isFixedIndex() {
        // The SegmentIndex role describes a fixed list starting at index 0, with every table entry
        // available.
        return true;
    }

    @Override
    public long getFirstIndex() {
        return 0L;
    }

    @Override
    public long getCount(long l) {
        // Returns the table's entry count whatever the argument.
        return ((ChunkTable) this.child).count;
    }

    @Override
    public long getAvailableCount(long l, long l1) {
        return ((ChunkTable) this.child).count;
    }

    @Override
    public long getTimeAt(long index) {
        // Table times minus the bits offset: with times[2] = 5000 and bits = 1000, index 2 reports
        // 4000. The index is truncated to int.
        return ((ChunkTable) this.child).times[
                (int) index] - this.bits;
    }

    @Override
    public long getDurationAt(long l, long l1) {
        return ((ChunkTable) this.child).durations[(int) l];
    }

    @Override
    public long getFirstAvailableIndex(long l, long l1) {
        return 0L;
    }

    @Override
    public long getNextAvailableTime(long l, long l1) {
        // Returns the same constant on every call.
        return -9223372036854775807L;
    }

    @Override
    public ByteRangeRef getRangeAt(long l) {
        // Offset and size come from the same table position; the first argument of the range is
        // null.
        int index = (int) l;
        ChunkTable table = (ChunkTable) this.child;
        return new ByteRangeRef(
                null, table.offsets[index], table.sizes[index]);
    }

    @Override
    public long findIndex(long l, long l1) {
        // Adds the offset back so the query matches table times: with bits 1000, a query of 4000
        // searches the table for 5000 and takes the floor index.
        ChunkTable table = (ChunkTable) this.child;
        return SearchUtils.floorIndex(table.times,
                l + bits, true);
    }
}
