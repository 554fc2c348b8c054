/*
 * Live reversed view of another list: reads and writes map each index to its mirror in the backing
 * list, so changes show through in both directions.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public class ReversedList extends AbstractList {
    public final List original;

    public ReversedList(List list) {
        list.getClass();
        this.original = list;
    }

    /**
     * Maps a position between elements (0 to size) to its mirror, size - i; with size 5, add(0, x)
     * inserts at original index 5, the end.
     */
    public final int reverseIndex(int i) {
        int size = this.original.size();
        Checks.checkPositionIndex(i, size);
        return size - i;
    }

    @Override
    public final void add(int i, Object obj) {
        this.original.add(reverseIndex(i), obj);
    }

    @Override
    public final void clear() {
        this.original.clear();
    }

    @Override
    public final Object get(int i) {
        List list = this.original;
        int size = list.size();
        Checks.checkElementIndex(i, size);
        // Element indexes mirror as size - 1 - i; with size 5, get(0) reads original index 4.
        return list.get((size - 1) - i);
    }

    @Override
    public final Iterator iterator() {
        return listIterator();
    }

    @Override
    public final ListIterator listIterator(int i) {
        int reverseIndex = reverseIndex(i);
        return new ReversedListIterator(this, this.original.listIterator(reverseIndex));
    }

    @Override
    public final Object remove(int i) {
        List list = this.original;
        int size = list.size();
        Checks.checkElementIndex(i, size);
        return list.remove((size - 1) - i);
    }

    @Override
    public final void removeRange(int i, int i2) {
        subList(i, i2).clear();
    }

    @Override
    public final Object set(int i, Object obj) {
        List list = this.original;
        int size = list.size();
        Checks.checkElementIndex(i, size);
        return list.set((size - 1) - i, obj);
    }

    @Override
    public final int size() {
        return this.original.size();
    }

    @Override
    public final List subList(int i, int i2) {
        List list = this.original;
        Checks.checkRangeIndex(i, i2, list.size());
        // The reversed range [i, i2) is the original range [size - i2, size - i), reversed again;
        // with size 5, subList(1, 3) covers original indexes 2 and 3 in reverse.
        return new ReversedList(list.subList(reverseIndex(i2), reverseIndex(i)));
    }
}
