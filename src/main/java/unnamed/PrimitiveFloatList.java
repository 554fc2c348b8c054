/*
 * Growable list of primitive floats that keeps its elements unboxed in an array. Only the first
 * size slots hold elements, and spare capacity sits after them. Object-based List calls box and
 * unbox at the edges. Every mutator checks ensureMutable first, and structural changes bump
 * modCount. Equality and hashing compare float bit patterns rather than numeric values.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

public final class PrimitiveFloatList extends MutabilityAwareList implements FloatCollection, RandomAccess, NonBoxingCollection {
    /**
     * Shared zero-length instance; it passes false to the base constructor, while slice passes
     * true.
     */
    public static final PrimitiveFloatList EMPTY = new PrimitiveFloatList(new float[0], 0, false);
    /**
     * Backing array, whose length is the capacity; slots at index size and above are not elements.
     */
    public float[] data;
    public int size;

    public PrimitiveFloatList(float[] fArr, int i, boolean z) {
        super(z);
        data = fArr;
        size = i;
    }

    @Override 
    public final void add(int i, Object obj) {
        float floatValue = ((Float) obj).floatValue();
        ensureMutable();
        // Insertion accepts i equal to size, which appends; anything outside 0..size throws.
        if (i < 0 || i > size) {
            StringBuilder sbBuildIndexMessage = MessageBuilders.buildIndexMessage(i, "Index:", ", Size:");
            CodecHelper.throwIndexOutOfBoundsWithBuilder(size, sbBuildIndexMessage);
            return;
        }
        int i2 = size;
        float[] fArr = data;
        // Spare room exists, so the tail shifts right by one in place to open slot i.
        if (i2 < fArr.length) {
            System.arraycopy(fArr, i, fArr, i + 1, i2 - i);
        } else {
            // The array is full: a larger array is allocated and the head and tail are copied
            // around the gap. Example: size 3, insert at 1 copies element 0, then elements 1..2
            // into slots 2..3.
            float[] fArr2 = new float[CollectionRepositoryHelper.growCapacity(i2, 3, 2, 1)];
            System.arraycopy(fArr, 0, fArr2, 0, i);
            System.arraycopy(data, i, fArr2, i + 1, size - i);
            data = fArr2;
        }
        data[i] = floatValue;
        size++;
        modCount++;
    }

    @Override 
    public final boolean addAll(Collection collection) {
        ensureMutable();
        Charset charset = EncodingConstants.CHARSET;
        collection.getClass();
        // Other collections go through the base element-by-element path; only another
        // PrimitiveFloatList takes the bulk array copy.
        if (!(collection instanceof PrimitiveFloatList)) {
            return super.addAll(collection);
        }
        PrimitiveFloatList floatArrayList = (PrimitiveFloatList) collection;
        int i = floatArrayList.size;
        if (i == 0) {
            return false;
        }
        int i2 = size;
        // Rejects a combined size beyond Integer.MAX_VALUE before i2 + i can wrap negative.
        if (Integer.MAX_VALUE - i2 < i) {
            CodecHelper.throwCapacityOverflow();
            return false;
        }
        int i3 = i2 + i;
        float[] fArr = data;
        // Grows to exactly the needed size with no spare slots, unlike single-element adds.
        if (i3 > fArr.length) {
            fArr = Arrays.copyOf(fArr, i3);
            data = fArr;
        }
        System.arraycopy(floatArrayList.data, 0, fArr, size, floatArrayList.size);
        size = i3;
        modCount++;
        return true;
    }

    public final void appendFloat(float f) {
        ensureMutable();
        int i = size;
        float[] fArr = data;
        // Grows only when every slot is used; otherwise the value goes straight into slot size.
        if (i == fArr.length) {
            float[] fArr2 = new float[CollectionRepositoryHelper.growCapacity(i, 3, 2, 1)];
            System.arraycopy(fArr, 0, fArr2, 0, i);
            data = fArr2;
        }
        float[] fArr3 = data;
        int i2 = size;
        size = i2 + 1;
        fArr3[i2] = f;
    }

    public final void checkIndex(int i) {
        if (i < 0 || i >= size) {
            StringBuilder sbBuildIndexMessage = MessageBuilders.buildIndexMessage(i, "Index:", ", Size:");
            CodecHelper.throwIndexOutOfBoundsWithBuilder(size, sbBuildIndexMessage);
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
        if (!(obj instanceof PrimitiveFloatList)) {
            return super.equals(obj);
        }
        PrimitiveFloatList floatArrayList = (PrimitiveFloatList) obj;
        if (size != floatArrayList.size) {
            return false;
        }
        float[] fArr = floatArrayList.data;
        for (int i = 0; i < size; i++) {
            // Bit-pattern comparison makes NaN equal to NaN and keeps 0.0 distinct from -0.0,
            // matching hashCode below.
            if (Float.floatToIntBits(data[i]) != Float.floatToIntBits(fArr[i])) {
                return false;
            }
        }
        return true;
    }

    @Override 
    public final IndexedList slice(int i) {
        // The new capacity i must be at least size; the copy holds the same elements and gets true
        // for the base flag.
        if (i >= size) {
            return new PrimitiveFloatList(Arrays.copyOf(data, i), size, true);
        }
        Mutability.throwIllegalState();
        return null;
    }

    @Override 
    public final Object get(int i) {
        checkIndex(i);
        return Float.valueOf(data[i]);
    }

    @Override 
    public final int hashCode() {
        // Follows the List.hashCode formula of 31 * h + element, using each float's bit pattern as
        // the element hash.
        int iFloatToIntBits = 1;
        for (int i = 0; i < size; i++) {
            iFloatToIntBits = (iFloatToIntBits * 31) + Float.floatToIntBits(data[i]);
        }
        return iFloatToIntBits;
    }

    @Override 
    public final int indexOf(Object obj) {
        if (!(obj instanceof Float)) {
            return -1;
        }
        float fFloatValue = ((Float) obj).floatValue();
        int i = size;
        for (int i2 = 0; i2 < i; i2++) {
            // Uses numeric ==, so a NaN is never found and -0.0 matches 0.0, which differs from
            // the rule in equals.
            if (data[i2] == fFloatValue) {
                return i2;
            }
        }
        return -1;
    }

    @Override 
    public final Object remove(int i) {
        ensureMutable();
        checkIndex(i);
        float[] fArr = data;
        float f = fArr[i];
        int i2 = size;
        // Removing the last element needs no shift; the size decrement alone drops it.
        if (i < i2 - 1) {
            System.arraycopy(fArr, i + 1, fArr, i, (i2 - i) - 1);
        }
        size--;
        modCount++;
        return Float.valueOf(f);
    }

    @Override 
    public final void removeRange(int i, int i2) {
        ensureMutable();
        // When toIndex >= fromIndex the tail slides left. Example: size 5, removeRange(1,3) moves
        // elements 3..4 into slots 1..2, and size becomes 3.
        if (i2 < i) {
            Logger2.fail("toIndex < fromIndex");
            return;
        }
        float[] fArr = data;
        System.arraycopy(fArr, i2, fArr, i, size - i2);
        size -= i2 - i;
        modCount++;
    }

    @Override 
    public final Object set(int i, Object obj) {
        // The cast runs before the mutability and index checks, so a non-Float argument throws
        // ClassCastException first.
        float floatValue = ((Float) obj).floatValue();
        ensureMutable();
        checkIndex(i);
        float[] fArr = data;
        float f = fArr[i];
        fArr[i] = floatValue;
        return Float.valueOf(f);
    }

    @Override 
    public final boolean add(Object obj) {
        appendFloat(((Float) obj).floatValue());
        return true;
    }

    @Override 
    public final int size() {
        return size;
    }
}
