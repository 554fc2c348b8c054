/*
 * Sorted set over a list that is kept in ascending order by the comparator d inherited from xe1.
 * Membership and the navigation methods (ceiling, floor, higher, lower) binary-search that list,
 * while containsAll and equals walk it in order with iterators. sliceSet builds sub-sets over
 * index ranges of the list. Size, array and iteration calls are forwarded to the list, and EMPTY
 * is one shared instance built in the static initializer.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.Set;

public final class EmptyAwareSortedSet extends xe1 {
    public static final EmptyAwareSortedSet EMPTY;
    /**
     * Must stay ascending under d, because every lookup binary-searches it, and sliceSet indexes
     * are positions in it.
     */
    public final transient ie1 elements;

    static {
        fe1 emptyIterator = ie1.b;
        EMPTY = new EmptyAwareSortedSet(b13.e, ua2.b);
    }

    public EmptyAwareSortedSet(ie1 list, Comparator comparator) {
        super(comparator);
        this.elements = list;
    }

    @Override
    public final Object ceiling(Object k) {
        // Example with elements [10,20,30]: ceiling(25) gets insertion point 2 and returns 30, and
        // ceiling(20) gets 1 and returns 20. A null key throws NullPointerException from
        // requireNonNull.
        int i = searchIndex(k, true);
        if (i == this.elements.size()) {
            return null;
        }
        return this.elements.get(i);
    }

    @Override
    public final boolean contains(Object obj) {
        // A null element, or one the comparator cannot compare, counts as absent instead of
        // throwing.
        if (obj == null) {
            return false;
        }
        try {
            return Collections.binarySearch(this.elements, obj, this.d) >= 0;
        } catch (ClassCastException unused) {
            return false;
        }
    }

    @Override
    public final boolean containsAll(Collection collection) {
        if (collection instanceof te1) {
            collection = ((h13) ((te1) collection)).i();
        }
        // When r34.o rejects the comparator and collection, or the collection has at most one
        // element, the generic check in the superclass decides.
        if (!r34.o(this.d, collection) || collection.size() <= 1) {
            return super.containsAll(collection);
        }
        // A merge walk that expects the collection to iterate in this comparator's order. This set
        // advances while its element is smaller, and a match advances only the collection, so
        // duplicates reuse one element. Example: [1,3,5] against [3,5] skips 1, matches 3 and then
        // 5, and returns true.
        hq it = h_3();
        Iterator it2 = collection.iterator();
        if (!it.hasNext()) {
            return false;
        }
        Object next = it2.next();
        Object next2 = it.next();
        try {
            while (true) {
                int compare = this.d.compare(next2, next);
                if (compare < 0) {
                    if (!it.hasNext()) {
                        return false;
                    }
                    next2 = it.next();
                } else if (compare == 0) {
                    if (!it2.hasNext()) {
                        return true;
                    }
                    next = it2.next();
                } else {
                    return false;
                }
            }
        } catch (NullPointerException | ClassCastException unused) {
            return false;
        }
    }

    @Override
    public final Iterator descendingIterator() {
        return this.elements.t().listIterator(0);
    }

    @Override
    public final Object first() {
        if (!isEmpty()) {
            return this.elements.get(0);
        }
        // An empty set calls Mutability.s(), and null is returned only if that call returns
        // normally.
        Mutability.s();
        return null;
    }

    @Override
    public final Object floor(Object k) {
        // Example with [10,20,30]: floor(25) gets boundIndex 2, minus 1 gives 1, and it returns
        // 20. floor(5) gives 0 - 1 = -1 and returns null.
        int indexOf = boundIndex(k, true) - 1;
        if (indexOf == -1) {
            return null;
        }
        return this.elements.get(indexOf);
    }

    @Override
    public final hq h_3() {
        return this.elements.listIterator(0);
    }

    @Override
    public final Object higher(Object k) {
        // higher(30) finds index 2 and adds 1 to get 3, which equals the size, so it returns null.
        int i = searchIndex(k, false);
        if (i == this.elements.size()) {
            return null;
        }
        return this.elements.get(i);
    }

    @Override
    public final Iterator iterator() {
        return h_3();
    }

    @Override
    public final Object last() {
        if (!isEmpty()) {
            return this.elements.get(this.elements.size() - 1);
        }
        Mutability.s();
        return null;
    }

    @Override
    public final Object lower(Object k) {
        // lower(20) finds index 1 and keeps it, because the search is not closed, then subtracts 1
        // and returns 10.
        int indexOf = boundIndex(k, false) - 1;
        if (indexOf == -1) {
            return null;
        }
        return this.elements.get(indexOf);
    }

    public final EmptyAwareSortedSet sliceSet(int i, int i2) {
        // The full range returns this set itself. A non-empty range i < i2 wraps subList(i, i2)
        // with the same comparator, and an empty or inverted range returns xe1.n(d).
        if (i == 0 && i2 == this.elements.size()) {
            return this;
        }
        if (i < i2) {
            return new EmptyAwareSortedSet(this.elements.subList(i, i2), this.d);
        }
        return xe1.n(this.d);
    }

    /**
     * Returns how many elements are at most obj when closed, or strictly less than obj when open.
     * A missing key gives the insertion point in both cases.
     */
    public final int boundIndex(Object obj, boolean closed) {
        int binarySearch = Collections.binarySearch(this.elements, Objects.requireNonNull(obj), this.d);
        if (binarySearch < 0) {
            return ~binarySearch;
        }
        return closed ? binarySearch + 1 : binarySearch;
    }

    /**
     * Returns the index of the first element at least obj when inclusive, or greater than obj when
     * not. It returns size() when no such element exists.
     */
    public final int searchIndex(Object obj, boolean inclusive) {
        int binarySearch = Collections.binarySearch(this.elements, Objects.requireNonNull(obj), this.d);
        if (binarySearch < 0) {
            return ~binarySearch;
        }
        return inclusive ? binarySearch : binarySearch + 1;
    }

    @Override
    public final ie1 a() {
        return this.elements;
    }

    @Override
    public final int b(int i, Object[] objArr) {
        return this.elements.b(i, objArr);
    }

    @Override
    public final Object[] c() {
        return this.elements.c();
    }

    @Override
    public final int d() {
        return this.elements.d();
    }

    @Override
    public final int e() {
        return this.elements.e();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Set)) {
            return false;
        }
        Set set = (Set) obj;
        if (this.elements.size() != set.size()) {
            return false;
        }
        // The sizes are already equal here, so two empty sets are equal.
        if (isEmpty()) {
            return true;
        }
        Comparator comparator = this.d;
        // An ordered pairwise walk: any null in the other set, any mismatch, a ClassCastException
        // or a NoSuchElementException gives false.
        if (r34.o(comparator, set)) {
            Iterator it = set.iterator();
            try {
                hq it2 = h_3();
                Object next;
                Object next2;
                do {
                    if (!it2.hasNext()) {
                        return true;
                    }
                    next = it2.next();
                    next2 = it.next();
                } while (next2 != null && comparator.compare(next, next2) == 0);
                return false;
            } catch (ClassCastException | NoSuchElementException unused) {
                return false;
            }
        }
        // The sizes are equal, so containing every element of the other set means both sets hold
        // the same elements.
        return containsAll(set);
    }

    @Override
    public final boolean g() {
        return this.elements.g();
    }

    @Override
    public final int size() {
        return this.elements.size();
    }
}
