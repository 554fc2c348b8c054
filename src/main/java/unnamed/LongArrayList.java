/*
 * A growable list of primitive longs: data holds the elements and size counts the slots in use.
 * The boxed List methods unbox Long arguments on entry and box results on return. Every mutator
 * first calls ensureMutable from FreezableList, so a frozen list such as EMPTY rejects changes.
 * addAll and equals take array-copy and direct-comparison fast paths when the other side is also a
 * LongArrayList, and defer to the superclass otherwise.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

public final class LongArrayList extends FreezableList implements LongValueList, RandomAccess, UnboxedCollection {
    /**
     * Shared frozen empty list with a zero-length array.
     */
    public static final LongArrayList EMPTY = new LongArrayList(new long[0], 0, false);
    /**
     * Slots from size up to data.length are spare capacity and hold no elements.
     */
    public long[] data;
    public int size;

    public LongArrayList(long[] data, int size, boolean mutable) {
        super(mutable);
        this.data = data;
        this.size = size;
    }

    @Override
    public final void add(int i, Object obj) {
        long longValue = ((Long) obj).longValue();
        ensureMutable();
        int count = this.size;
        // i equal to size is allowed and inserts at the end.
        if (i < 0 || i > count) {
            StringBuilder message = Collections2.indexMessage(i, "Index:", ", Size:");
            CodecHelper.throwIndexOutOfBounds(this.size, message);
            return;
        }
        long[] values = this.data;
        // With spare room the tail shifts right by one in place; for example, size 3 in a 5-slot
        // array with insert at 1 moves elements 1 and 2 to slots 2 and 3.
        if (count < values.length) {
            System.arraycopy(values, i, values, i + 1, count - i);
        } else {
            // When the array is full, a new array is sized by grownCapacity from the current
            // count, and the old contents are copied on either side of slot i so that slot i is
            // left free.
            long[] grown = new long[CollectionRepositoryHelper.grownCapacity(count, 3, 2, 1)];
            System.arraycopy(values, 0, grown, 0, i);
            System.arraycopy(this.data, i, grown, i + 1, this.size - i);
            this.data = grown;
        }
        this.data[i] = longValue;
        this.size++;
        this.modCount++;
    }

    @Override
    public final boolean addAll(Collection collection) {
        ensureMutable();
        Charset charset = HashUtil.CHARSET;
        // Forces a NullPointerException on a null collection before anything changes.
        collection.getClass();
        if (!(collection instanceof LongArrayList)) {
            return super.addAll(collection);
        }
        LongArrayList other = (LongArrayList) collection;
        int otherSize = other.size;
        if (otherSize == 0) {
            return false;
        }
        int currentSize = this.size;
        // Written as a subtraction so the check itself cannot overflow; for example, size
        // Integer.MAX_VALUE - 1 plus 2 more elements fails and goes to throwOutOfMemory.
        if (Integer.MAX_VALUE - currentSize >= otherSize) {
            int newSize = currentSize + otherSize;
            long[] values = this.data;
            if (newSize > values.length) {
                // Grows to exactly newSize, with no spare capacity.
                values = Arrays.copyOf(values, newSize);
                this.data = values;
            }
            // size is updated only after the copy, so adding a list to itself copies its original
            // elements into the free region without overlap.
            System.arraycopy(other.data, 0, values, this.size, other.size);
            this.size = newSize;
            this.modCount++;
            return true;
        }
        CodecHelper.throwOutOfMemory();
        return false;
    }

    public final void appendLong(long value) {
        ensureMutable();
        int count = this.size;
        long[] values = this.data;
        // A full array is replaced by a larger one before the value is stored at position size.
        if (count == values.length) {
            long[] grown = new long[CollectionRepositoryHelper.grownCapacity(count, 3, 2, 1)];
            System.arraycopy(values, 0, grown, 0, count);
            this.data = grown;
            values = grown;
        }
        int position = this.size;
        this.size = position + 1;
        values[position] = value;
    }

    /**
     * Valid indexes are 0 through size - 1, unlike add, which also accepts size.
     */
    public final void checkIndex(int i) {
        if (i < 0 || i >= this.size) {
            StringBuilder message = Collections2.indexMessage(i, "Index:", ", Size:");
            CodecHelper.throwIndexOutOfBounds(this.size, message);
        }
    }

    @Override
    public final boolean contains(Object obj) {
        return indexOf(obj) != -1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LongArrayList)) {
            // Other list types are handed to the superclass comparison.
            return super.equals(obj);
        }
        LongArrayList other = (LongArrayList) obj;
        if (this.size != other.size) {
            return false;
        }
        long[] otherValues = other.data;
        for (int i = 0; i < this.size; i++) {
            if (this.data[i] != otherValues[i]) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final CopyableList copyWithCapacity(int capacity) {
        // A capacity below size is rejected because elements would be lost; the copy is always
        // mutable, even when this list is frozen.
        if (capacity >= this.size) {
            return new LongArrayList(Arrays.copyOf(this.data, capacity), this.size, true);
        }
        Mutability.throwBadCapacity();
        return null;
    }

    @Override
    public final Object get(int i) {
        checkIndex(i);
        return Long.valueOf(this.data[i]);
    }

    @Override
    public final int hashCode() {
        int result = 1;
        for (int i = 0; i < this.size; i++) {
            // Folds the elements in order starting from 1 with multiplier 31, so lists holding the
            // same values in a different order usually hash differently.
            result = result * 31 + HashUtil.hashLong(this.data[i]);
        }
        return result;
    }

    @Override
    public final int indexOf(Object obj) {
        int i = 0;
        // Anything that is not a Long, including null and an Integer, gives -1; for example,
        // contains(5) with an int literal is false even when 5L is stored.
        if (!(obj instanceof Long)) {
            return -1;
        }
        long longValue = ((Long) obj).longValue();
        int count = this.size;
        while (true) {
            if (i >= count) {
                i = -1;
                break;
            } else if (this.data[i] == longValue) {
                break;
            } else {
                i++;
            }
        }
        return i;
    }

    @Override
    public final Object remove(int i) {
        ensureMutable();
        checkIndex(i);
        long[] values = this.data;
        long removed = values[i];
        int count = this.size;
        // Removing the last element needs no shift.
        if (i < count - 1) {
            System.arraycopy(values, i + 1, values, i, (count - i) - 1);
        }
        this.size--;
        this.modCount++;
        return Long.valueOf(removed);
    }

    @Override
    public final void removeRange(int fromIndex, int toIndex) {
        ensureMutable();
        // Example: size 5 with the range 1 to 3 copies the two elements at 3 and 4 down to 1 and
        // 2, leaving size 3; equal indexes remove nothing but still increment modCount.
        if (toIndex >= fromIndex) {
            long[] values = this.data;
            System.arraycopy(values, toIndex, values, fromIndex, this.size - toIndex);
            this.size -= toIndex - fromIndex;
            this.modCount++;
            return;
        }
        // Reached only when toIndex is less than fromIndex.
        Logger2.invalidArgument("toIndex < fromIndex");
    }

    @Override
    public final Object set(int i, Object obj) {
        // Unboxing runs before ensureMutable, so a null value throws NullPointerException even on
        // a frozen list.
        long longValue = ((Long) obj).longValue();
        ensureMutable();
        checkIndex(i);
        long[] values = this.data;
        long previous = values[i];
        values[i] = longValue;
        return Long.valueOf(previous);
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final boolean add(Object obj) {
        // Always returns true; a null argument throws NullPointerException while unboxing.
        appendLong(((Long) obj).longValue());
        return true;
    }
}
