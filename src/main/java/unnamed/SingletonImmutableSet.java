/*
 * Immutable set holding exactly one non-null element; membership, hashing, iteration, copying and
 * string form all work directly on that element.
 */
package unnamed;

import java.util.Iterator;

public final class SingletonImmutableSet extends ComponentVersion {
    public final transient Object element;

    public SingletonImmutableSet(Object obj) {
        // getClass throws NullPointerException for null, so the later equals, hashCode and
        // toString calls on element can't fail on null.
        obj.getClass();
        this.element = obj;
    }

    @Override
    public final ie1 asList() {
        return ie1.p(this.element);
    }

    @Override
    public final int copyIntoArray(int i, Object[] objArr) {
        // Writes at index i and returns the next free index, e.g. i = 3 returns 4; the caller must
        // supply an array with room at i.
        objArr[i] = this.element;
        return i + 1;
    }

    @Override
    public final boolean contains(Object obj) {
        // Delegates to element.equals, so contains(null) gives false for any element whose equals
        // follows the usual contract.
        return this.element.equals(obj);
    }

    @Override
    public final boolean isPartialView() {
        return false;
    }

    @Override
    public final hq singletonIterator() {
        return new SingletonIterator(this.element);
    }

    @Override
    public final int hashCode() {
        return this.element.hashCode();
    }

    @Override
    public final Iterator iterator() {
        return singletonIterator();
    }

    @Override
    public final int size() {
        return 1;
    }

    @Override
    public final String toString() {
        // Example: an element of 5 prints as [5].
        return "[" + this.element.toString() + "]";
    }
}
