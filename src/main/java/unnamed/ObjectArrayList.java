/*
 * Growable array-backed list that keeps its items in elements slots 0 to size-1 and leaves the
 * spare capacity after them null. Each mutator first checks readOnly through ensureMutable and
 * bumps modCount on a structural change. Gaps are opened by insertSpace and closed by removeRange,
 * removeUnchecked or filterInRange. Index errors are logged and answered with a no-op, false or
 * null rather than thrown.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class ObjectArrayList extends BaseMutableList implements RandomAccess, Serializable {
    /**
     * Shared zero-capacity instance marked readOnly, so its mutators go to
     * Mutability.failImmutable.
     */
    public static final ObjectArrayList EMPTY;

    public Object[] elements;
    public boolean readOnly;
    public int size;

    static {
        ObjectArrayList objectArrayList = new ObjectArrayList(0);
        objectArrayList.readOnly = true;
        EMPTY = objectArrayList;
    }

    public ObjectArrayList(int initialCapacity) {
        super(0);
        if (initialCapacity < 0) {
            // A negative capacity is logged, and then throw null raises a NullPointerException.
            Logger2.logFatal("capacity must be non-negative.");
            throw null;
        }
        this.elements = new Object[initialCapacity];
    }

    /**
     * Lets code outside this class read the inherited modCount.
     */
    public static final int getModCount$p(ObjectArrayList objectArrayList) {
        return objectArrayList.modCount;
    }

    public boolean add(Object obj) {
        ensureMutable();
        int size1 = this.size;
        this.modCount++;
        // Appending is insertion at index size, so insertSpace only grows the array and shifts
        // nothing.
        insertSpace(size1, 1);
        this.elements[size1] = obj;
        return true;
    }

    public void add(int i, Object obj) {
        ensureMutable();
        int i2 = this.size;
        // Valid insertion points run from 0 to size inclusive; any other index is logged and
        // nothing is inserted.
        if (i < 0 || i > i2) {
            Logger2.logError(StringFormatting.indexMessage("index: ", i, i2, ", size: "));
            return;
        }
        this.modCount++;
        insertSpace(i, 1);
        this.elements[i] = obj;
    }

    public boolean addAll(Collection collection) {
        // getClass serves as a null check on the collection.
        collection.getClass();
        ensureMutable();
        int size1 = this.size;
        int size2 = collection.size();
        insertCollection(size1, collection, size2);
        // Returns true only when the collection was non-empty, although insertCollection bumps
        // modCount even for an empty one.
        return size2 > 0;
    }

    public boolean addAll(int i, Collection collection) {
        collection.getClass();
        ensureMutable();
        int i2 = this.size;
        if (i < 0 || i > i2) {
            Logger2.logError(StringFormatting.indexMessage("index: ", i, i2, ", size: "));
            return false;
        }
        int size2 = collection.size();
        insertCollection(i, collection, size2);
        return size2 > 0;
    }

    @Override
    public int getSize() {
        return this.size;
    }

    public final void insert(int i, Object obj) {
        this.modCount++;
        insertSpace(i, 1);
        this.elements[i] = obj;
    }

    public final void insertCollection(int i, Collection collection, int i2) {
        this.modCount++;
        insertSpace(i, i2);
        Iterator itIterator = collection.iterator();
        // Reads exactly i2 items from the collection's iterator, where i2 is the size the caller
        // captured.
        for (int i3 = 0; i3 < i2; i3++) {
            this.elements[i + i3] = itIterator.next();
        }
    }

    public final void insertSpace(int i, int i2) {
        // This is the new size; a negative value means the int sum overflowed, which is reported
        // as out of memory.
        int size1 = this.size + i2;
        if (size1 < 0) {
            CodecHelper.throwOutOfMemory();
            return;
        }
        Object[] objArr = this.elements;
        if (size1 > objArr.length) {
            int length = objArr.length;
            // Capacity grows by half again, so capacity 10 needing 11 becomes 15. Capacity 0
            // needing 1 gives 0, so the needed size 1 is used instead.
            int i3 = length + (length >> 1);
            if (i3 - size1 < 0) {
                i3 = size1;
            }
            // Capacity is capped at 2147483639 unless the needed size is larger, in which case
            // Integer.MAX_VALUE is used.
            if (i3 - 2147483639 > 0) {
                i3 = size1 > 2147483639 ? Integer.MAX_VALUE : 2147483639;
            }
            Object[] objArrCopyOf = Arrays.copyOf(objArr, i3);
            this.elements = objArrCopyOf;
        }
        // Shifts the tail from i onward right by i2 slots, leaving slots i to i+i2-1 for the
        // caller to fill.
        ArrayCopyUtils.copyObjectRange(this.elements, i + i2, this.elements, i, this.size);
        this.size += i2;
    }

    /**
     * Removes i2 elements starting at i with no bounds checks, so callers must pass a valid range.
     */
    public final void removeRange(int i, int i2) {
        if (i2 > 0) {
            this.modCount++;
        }
        Object[] objArr = this.elements;
        ArrayCopyUtils.copyObjectRange(objArr, i, objArr, i + i2, this.size);
        Object[] objArr2 = this.elements;
        int i3 = this.size;
        // Nulls the vacated slots at the old end so the array keeps no stale references.
        ArraysUtil.resetRange(objArr2, i3 - i2, i3);
        this.size -= i2;
    }

    @Override
    public Object removeAt(int i) {
        ensureMutable();
        int i2 = this.size;
        // Valid indices run from 0 to size-1. An invalid one is logged and returns null, which
        // cannot be told apart from a stored null.
        if (i < 0 || i >= i2) {
            Logger2.logError(StringFormatting.indexMessage("index: ", i, i2, ", size: "));
            return null;
        }
        return removeUnchecked(i);
    }

    public final Object removeUnchecked(int i) {
        this.modCount++;
        Object[] objArr = this.elements;
        Object obj = objArr[i];
        ArrayCopyUtils.copyObjectRange(objArr, i, objArr, i + 1, this.size);
        Object[] objArr2 = this.elements;
        int i2 = this.size - 1;
        // Shifting left leaves a duplicate of the last element in slot size-1, so that slot is
        // cleared.
        objArr2[i2] = null;
        this.size--;
        return obj;
    }

    public final void ensureMutable() {
        if (!this.readOnly) {
            return;
        }
        Mutability.failImmutable();
    }

    @Override
    public void clear() {
        ensureMutable();
        removeRange(0, this.size);
    }

    @Override
    public boolean isEmpty() {
        return this.size == 0;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // Equal to any List of the same size whose elements match position by position through
        // EqualityUtils.
        if (other instanceof List) {
            Object[] objArr = this.elements;
            int i = this.size;
            List list = (List) other;
            if (i == list.size()) {
                for (int i2 = 0; i2 < i; i2++) {
                    if (!EqualityUtils.areEqual(objArr[i2], list.get(i2))) {
                        return false;
                    }
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public Object get(int i) {
        int i2 = this.size;
        if (i < 0 || i >= i2) {
            Logger2.logError(StringFormatting.indexMessage("index: ", i, i2, ", size: "));
            return null;
        }
        return this.elements[i];
    }

    /**
     * Follows the java.util.List hash formula; for [null, "a"] it is (1*31+0)*31 + 97, which gives
     * 1058.
     */
    public int hashCode() {
        Object[] objArr = this.elements;
        int i = this.size;
        int iHashCode = 1;
        for (int i2 = 0; i2 < i; i2++) {
            Object obj = objArr[i2];
            iHashCode = (iHashCode * 31) + (obj != null ? obj.hashCode() : 0);
        }
        return iHashCode;
    }

    @Override
    public int indexOf(Object obj) {
        int i = this.size;
        for (int i2 = 0; i2 < i; i2++) {
            if (EqualityUtils.areEqual(this.elements[i2], obj)) {
                return i2;
            }
        }
        return -1;
    }

    @Override
    public int lastIndexOf(Object obj) {
        for (int i = this.size - 1; i >= 0; i--) {
            if (EqualityUtils.areEqual(this.elements[i], obj)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public ListIterator listIterator(int i) {
        int i2 = this.size;
        // Unlike get, index size is allowed here, so an iterator can start just past the last
        // element.
        if (i < 0 || i > i2) {
            Logger2.logError(StringFormatting.indexMessage("index: ", i, i2, ", size: "));
            return null;
        }
        return new ListItr(this, i);
    }

    @Override
    public boolean remove(Object obj) {
        ensureMutable();
        // Only the first match is removed.
        int iIndexOf = indexOf(obj);
        if (iIndexOf >= 0) {
            removeAt(iIndexOf);
        }
        return iIndexOf >= 0;
    }

    /** Keeps, in place, the elements of the range whose membership in the collection equals {@code retain}. */
    public final int filterInRange(int fromIndex, int count, Collection collection, boolean retain) {
        Object[] objArr;
        int i = 0;
        int i4 = 0;
        // i scans the range and i4 counts the kept elements, copying each kept element down to
        // fromIndex+i4. For [a, b, c] with collection {b} and retain false, a and c end up in
        // slots 0 and 1, and the method returns 1.
        while (true) {
            objArr = this.elements;
            if (i < count) {
                int i5 = fromIndex + i;
                if (collection.contains(objArr[i5]) == retain) {
                    Object[] objArr2 = this.elements;
                    objArr2[fromIndex + i4] = objArr2[i5];
                    i4++;
                }
                i++;
            } else {
                // i6 is the number of elements dropped; the elements after the range move down to
                // close the gap, and the last i6 slots are nulled.
                int i6 = count - i4;
                ArrayCopyUtils.copyObjectRange(objArr, fromIndex + i4, objArr, count + fromIndex, this.size);
                Object[] objArr3 = this.elements;
                int i7 = this.size;
                ArraysUtil.resetRange(objArr3, i7 - i6, i7);
                if (i6 > 0) {
                    modCount++;
                }
                this.size -= i6;
                return i6;
            }
        }
    }

    @Override
    public boolean removeAll(Collection collection) {
        collection.getClass();
        ensureMutable();
        // Returns true only when at least one element was dropped.
        if (filterInRange(0, this.size, collection, false) > 0) {
            return true;
        }
        return false;
    }

    @Override
    public boolean retainAll(Collection collection) {
        collection.getClass();
        ensureMutable();
        if (filterInRange(0, this.size, collection, true) > 0) {
            return true;
        }
        return false;
    }

    @Override
    public Object set(int i, Object obj) {
        ensureMutable();
        int i2 = this.size;
        if (i < 0 || i >= i2) {
            Logger2.logError(StringFormatting.indexMessage("index: ", i, i2, ", size: "));
            return null;
        }
        // set replaces the element in place and leaves modCount unchanged, because size does not
        // change.
        Object[] objArr = this.elements;
        Object obj2 = objArr[i];
        objArr[i] = obj;
        return obj2;
    }

    @Override
    public List subList(int i, int i2) {
        RangeChecks.checkRange(i, i2, this.size);
        // The sublist receives this list's backing array, the start offset, the length i2 - i, and
        // this list itself.
        return new SubList2(this.elements, i, i2 - i, null, this);
    }

    @Override
    public Object[] toArray() {
        return ArrayCopyUtils.copyOfRangeObjects(this.elements, 0, this.size);
    }

    @Override
    public Object[] toArray(Object[] objArr) {
        objArr.getClass();
        int length = objArr.length;
        int i = this.size;
        Object[] objArr2 = this.elements;
        // Following the Collection contract, an array that is too small is replaced by a new one
        // of the same runtime type. Otherwise the elements are copied in, and a null is written
        // just after them when room remains.
        if (length < i) {
            Object[] objArrCopyOfRange = Arrays.copyOfRange(objArr2, 0, i, objArr.getClass());
            return objArrCopyOfRange;
        }
        ArrayCopyUtils.copyObjectRange(objArr2, 0, objArr, 0, i);
        int i2 = this.size;
        if (i2 < objArr.length) {
            objArr[i2] = null;
        }
        return objArr;
    }

    public String toString() {
        return ArraysUtil.formatList(this.elements, 0, this.size, this);
    }
}
