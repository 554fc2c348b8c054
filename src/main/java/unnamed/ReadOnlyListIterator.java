/*
 * ListIterator over an l0 whose cursor is the superclass field b. previous moves the cursor back,
 * forward movement comes from i0, and add and set throw UnsupportedOperationException.
 */
package unnamed;

import java.util.ListIterator;

public final class ReadOnlyListIterator extends i0 implements ListIterator {
    public final l0 list;

    public ReadOnlyListIterator(l0 readOnlyList, int index) {
        super(readOnlyList, (byte) 0);
        this.list = readOnlyList;
        int size = readOnlyList.b();
        // The start index may equal size: with size 3, index 3 is accepted, and previous() then
        // returns get(2).
        if (index >= 0 && index <= size) {
            super.b = index;
        } else {
            Logger2.f(Collections2.e("index: ", index, size, ", size: "));
            throw null;
        }
    }

    @Override
    public final void add(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean hasPrevious() {
        return super.b > 0;
    }

    @Override
    public final int nextIndex() {
        return super.b;
    }

    @Override
    public final Object previous() {
        // Decrements the cursor before reading, so previousIndex and nextIndex stay one apart. At
        // position 0 it calls Mutability.s() instead of reading.
        if (hasPrevious()) {
            int i = super.b - 1;
            super.b = i;
            return this.list.get(i);
        }
        Mutability.s();
        return null;
    }

    @Override
    public final int previousIndex() {
        return super.b - 1;
    }

    @Override
    public final void set(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
