/*
 * Keeps a set of objects in two parallel arrays, one of cached hash codes and one of values, with
 * only the first size slots in use. Lookups, additions and removals all go through
 * ArraySetIndex.findIndex, which returns the slot of a match or, when negative, the bitwise
 * complement of the slot where a new entry belongs. add and removeAt then shift the tail of both
 * arrays to open or close that slot, reallocating both arrays together when they grow or shrink.
 * add, addAll and removeAt compare the size read at the start with the current one and throw
 * ConcurrentModificationException if it changed mid-operation.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Set;

public final class ArraySet implements Collection, Set, MutableSetMarker {

    /**
     * Number of live entries; slots at and beyond this index in both arrays are not part of the
     * set.
     */
    public int size;
    /**
     * Hash codes of the values at matching indices, with 0 for a null element; starts as a shared
     * empty array so a set built with no capacity allocates no arrays.
     */
    public int[] hashes = CoroutineLauncher.EMPTY_HASHES;
    public Object[] values = CoroutineLauncher.EMPTY_VALUES;

    /**
     * A capacity of zero or less keeps the shared empty arrays; the first add then sees a full set
     * of size 0 and allocates four slots.
     */
    public ArraySet(int capacity) {
        if (capacity > 0) {
            this.hashes = new int[capacity];
            this.values = new Object[capacity];
        }

    }

    @Override
    public final boolean add(Object value) {
        int oldSize = this.size;
        int index;
        int hash;
        // Null is looked up and stored with hash 0, the same value hashCode adds for it.
        if (value == null) {
            index = ArraySetIndex.findIndex(this, null, 0);
            hash = 0;
        } else {
            hash = value.hashCode();
            index = ArraySetIndex.findIndex(this, value, hash);
        }

        // A match already exists, so the set is left unchanged.
        if (index >= 0) {
            return false;
        }
        // A negative result encodes the insertion point
        int insertAt = ~index;
        int[] oldHashes = this.hashes;
        // The arrays are full: from 8 entries up they grow to 1.5 times the size, for 4 to 7
        // entries to 8, and below 4 to 4; for example a full set of 8 grows to 12 and one of 2
        // grows to 4.
        if (oldSize >= oldHashes.length) {
            int newCapacity = 8;
            if (oldSize >= 8) {
                newCapacity = (oldSize >> 1) + oldSize;
            } else if (oldSize < 4) {
                newCapacity = 4;
            }

            Object[] oldValues = this.values;
            int[] newHashes = new int[newCapacity];
            this.hashes = newHashes;
            this.values = new Object[newCapacity];
            // A different size here means another change ran during the allocation, so the old
            // arrays can no longer be copied consistently.
            if (oldSize != this.size) {
                throw new ConcurrentModificationException();
            }

            // Copy every old entry into the new arrays at the same positions.
            if (newHashes.length != 0) {
                ArrayCopies.copyIntRange(0, 0, oldHashes.length, oldHashes, newHashes);
                ArrayCopies.copyObjectRangeWithDefaults(oldValues, 0, this.values, oldValues.length, 6);
            }
        }

        // Inserting before the end: entries from insertAt through oldSize minus one move up one
        // slot in both arrays to free insertAt.
        if (insertAt < oldSize) {
            int[] currentHashes = this.hashes;
            int next = insertAt + 1;
            ArrayCopies.copyIntRange(next, insertAt, oldSize, currentHashes, currentHashes);
            Object[] currentValues = this.values;
            ArrayCopies.copyObjectRange(currentValues, next, currentValues, insertAt, oldSize);
        }

        int currentSize = this.size;
        // The new entry is written only if the size is still the one read at the start and the
        // slot lies inside the array; otherwise a concurrent change is reported.
        if (oldSize == currentSize) {
            int[] currentHashes = this.hashes;
            if (insertAt < currentHashes.length) {
                currentHashes[insertAt] = hash;
                this.values[insertAt] = value;
                this.size = currentSize + 1;
                return true;
            }
        }
        throw new ConcurrentModificationException();
    }

    @Override
    public final boolean addAll(Collection elements) {
        // Pre-sizes the arrays for every incoming element, even if duplicates end up needing fewer
        // slots, so the adds below do not grow them step by step.
        int requiredSize = this.size + elements.size();
        int oldSize = this.size;
        int[] oldHashes = this.hashes;
        boolean changed = false;
        int[] newHashes;
        if (oldHashes.length < requiredSize) {
            Object[] oldValues = this.values;
            this.hashes = newHashes = new int[requiredSize];
            this.values = new Object[requiredSize];
            if (oldSize > 0) {
                ArrayCopies.copyIntRange(0, 0, oldSize, oldHashes, newHashes);
                ArrayCopies.copyObjectRangeWithDefaults(oldValues, 0, this.values, this.size, 6);
            }
        }

        if (this.size != oldSize) {
            throw new ConcurrentModificationException();
        } else {
            Iterator iter = elements.iterator();

            while (iter.hasNext()) {
                // Each element goes through add, so duplicates and elements already present are
                // skipped; the result is true if at least one was new.
                changed |= this.add(iter.next());
            }

            return changed;
        }
    }

    /**
     * Removes the entry at an index in 0..size-1 and returns its value, closing the gap by moving
     * later entries down one slot.
     */
    public final Object removeAt(int index) {
        int oldSize = this.size;
        Object[] oldValues = this.values;
        Object removed = oldValues[index];
        // Removing the last remaining entry drops back to the shared empty arrays.
        if (oldSize <= 1) {
            clear();
            return removed;
        }
        int newSize = oldSize - 1;
        int[] oldHashes = this.hashes;
        // Shrinks to 8 slots, or to 1.5 times the old size when that is above 8; for example
        // capacity 30 holding 9 entries (9 < 10) shrinks to 13.
        int newCapacity = 8;
        // Shrink the backing arrays once they are mostly empty
        if (oldHashes.length > 8 && oldSize < oldHashes.length / 3) {
            if (oldSize > 8) {
                newCapacity = oldSize + (oldSize >> 1);
            }

            int[] newHashes = this.hashes = new int[newCapacity];
            this.values = new Object[newCapacity];
            // Entries before index keep their positions in the new arrays.
            if (index > 0) {
                ArrayCopies.copyIntRange(0, 0, index, oldHashes, newHashes);
                ArrayCopies.copyObjectRangeWithDefaults(oldValues, 0, this.values, index, 6);
            }

            // Entries after index are copied down one slot so the new arrays stay dense.
            if (index < newSize) {
                int[] currentHashes = this.hashes;
                int next = index + 1;
                ArrayCopies.copyIntRange(index, next, oldSize, oldHashes, currentHashes);
                ArrayCopies.copyObjectRange(oldValues, index, this.values, next, oldSize);
            }
        } else {
            // Without shrinking, the tail is shifted within the existing arrays.
            if (index < newSize) {
                int next = index + 1;
                ArrayCopies.copyIntRange(index, next, oldSize, oldHashes, oldHashes);
                Object[] currentValues = this.values;
                ArrayCopies.copyObjectRange(currentValues, index, currentValues, next, oldSize);
            }

            // The vacated last slot is cleared so it no longer references the value that was moved
            // or removed.
            this.values[newSize] = null;
        }

        if (oldSize != this.size) {
            throw new ConcurrentModificationException();
        }
        this.size = newSize;
        return removed;
    }

    @Override
    public final void clear() {
        // Only a non-empty set swaps in the shared empty arrays, so clearing an empty set keeps
        // whatever capacity it has.
        if (this.size != 0) {
            this.hashes = CoroutineLauncher.EMPTY_HASHES;
            this.values = CoroutineLauncher.EMPTY_VALUES;
            this.size = 0;
        }

        if (this.size != 0) {
            throw new ConcurrentModificationException();
        }
    }

    @Override
    public final boolean contains(Object element) {
        int index = element == null ? ArraySetIndex.findIndex(this, null, 0) : ArraySetIndex.findIndex(this, element, element.hashCode());
        return index >= 0;
    }

    @Override
    public final boolean containsAll(Collection elements) {
        Iterator iter = elements.iterator();

        // Stops at the first element not contained; an empty argument returns true.
        do {
            if (!iter.hasNext()) {
                return true;
            }
        } while (this.contains(iter.next()));

        return false;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Set)) {
            return false;
        } else if (this.size != ((Set) other).size()) {
            return false;
        } else {
            try {
                int count = this.size;

                for (int i = 0; i < count; ++i) {
                    Object value = this.values[i];
                    if (!((Set) other).contains(value)) {
                        return false;
                    }
                }
            } catch (NullPointerException | ClassCastException e) {
                // A set that rejects null or this set's element types with these exceptions is
                // treated as unequal instead of letting the exception escape.
                return false;
            }

            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Sums the cached hash codes, matching the Set rule of summing element hashes with null
        // counted as 0; for example elements hashing to 3 and 5 give 8, and the sum wraps on
        // overflow.
        int[] currentHashes = this.hashes;
        int count = this.size;
        int result = 0;

        for (int i = 0; i < count; ++i) {
            result += currentHashes[i];
        }

        return result;
    }

    @Override
    public final boolean isEmpty() {
        return this.size <= 0;
    }

    @Override
    public final Iterator iterator() {
        return new ArraySetIterator(this);
    }

    @Override
    public final boolean remove(Object element) {
        int index;
        if (element == null) {
            index = ArraySetIndex.findIndex(this, null, 0);
        } else {
            index = ArraySetIndex.findIndex(this, element, element.hashCode());
        }

        if (index >= 0) {
            this.removeAt(index);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final boolean removeAll(Collection elements) {
        boolean changed = false;
        Iterator iter = elements.iterator();
        // Each element is removed at most once since the set holds no duplicates; the result is
        // true if any removal happened.
        while (iter.hasNext()) {
            changed |= this.remove(iter.next());
        }
        return changed;
    }

    @Override
    public final boolean retainAll(Collection elements) {
        boolean changed = false;
        // Walks from the last index down so that removeAt, which shifts only later entries, never
        // moves an entry not yet visited.
        int index = this.size - 1;

        if (index >= 0) {

            while (true) {
                if (!CollectionUtils.containsElement(elements, this.values[index])) {
                    this.removeAt(index);
                    changed = true;
                }

                // Stops after index 0 is checked instead of decrementing past it.
                if (index == 0) {
                    break;
                }

                --index;
            }
        }

        return changed;
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final Object[] toArray(Object[] arr) {
        // An array too small is replaced by a new one of the same component type, created
        // reflectively with exactly size slots.
        if (arr.length < this.size) {
            Object created = Array.newInstance(arr.getClass().getComponentType(), this.size);
            arr = (Object[]) created;
        } else if (arr.length > this.size) {
            arr[this.size] = null;
        }

        ArrayCopies.copyObjectRange(this.values, 0, arr,
                0, this.size);
        return arr;
    }

    @Override
    public final String toString() {
        if (this.isEmpty()) {
            return "{}";
        } else {
            // Starts with room for about 14 characters per element to limit builder reallocations.
            StringBuilder builder = new StringBuilder(this.size * 14);
            builder.append('{');
            int count = this.size;

            for (int i = 0; i < count; ++i) {
                if (i > 0) {
                    builder.append(", ");
                }

                Object value = this.values[i];
                // A set that contains itself prints a placeholder instead of recursing into its
                // own toString.
                if (value != this) {
                    builder.append(value);
                } else {
                    builder.append("(this Set)");
                }
            }

            builder.append('}');
            String result = builder.toString();
            return result;
        }
    }

    @Override
    public final Object[] toArray() {
        // Copies only the first size values, so unused capacity is not exposed.
        return ArrayCopies.copyOfRangeObjects(this.values,
                0, this.size);
    }
}
