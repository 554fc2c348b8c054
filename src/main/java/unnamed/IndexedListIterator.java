/*
 * Read-only bidirectional ListIterator over indices 0 to size, with subclasses supplying get. The
 * cursor sits between elements: next returns get(position) and then advances, while previous steps
 * back and then returns get at the new position.
 */
package unnamed;

import java.util.ListIterator;

public abstract class IndexedListIterator extends LiveData implements ListIterator {
    public final int size;
    public int position;

    public IndexedListIterator(int size, int position) {
        super((byte) 1);
        // The start position is checked against size by Checks.checkPositionIndex before either
        // field is set.
        Checks.checkPositionIndex(position, size);
        this.size = size;
        this.position = position;
    }

    @Override // java.util.ListIterator
    public final void add(Object e) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.ListIterator, java.util.Iterator
    public final boolean hasNext() {
        return this.position < this.size;
    }

    @Override // java.util.ListIterator
    public final boolean hasPrevious() {
        return this.position > 0;
    }

    @Override // java.util.ListIterator, java.util.Iterator
    public final Object next() {
        // Example: with size 3 and position 2, next returns get(2) and leaves position 3, after
        // which hasNext is false and previousIndex is 2.
        if (hasNext()) {
            int i = this.position;
            this.position = i + 1;
            return get(i);
        }
        // Past either end, the call goes to Mutability.throwNoSuchElement instead of calling get.
        Mutability.throwNoSuchElement();
        return null;
    }

    @Override // java.util.ListIterator
    public final int nextIndex() {
        return this.position;
    }

    @Override // java.util.ListIterator
    public final Object previous() {
        if (hasPrevious()) {
            int i = this.position - 1;
            this.position = i;
            return get(i);
        }
        Mutability.throwNoSuchElement();
        return null;
    }

    @Override // java.util.ListIterator
    public final int previousIndex() {
        return this.position - 1;
    }

    @Override // java.util.ListIterator
    public final void set(Object e) {
        throw new UnsupportedOperationException();
    }

    public abstract Object get(int i);
}
