/*
 * Presents a BaseMap's keys as a Collection view that reads and removes through to the map, so
 * changes on either side show in the other. Lookups go through indexOf, bulk changes walk keys by
 * index with keyAt and removeAt, and iteration uses a BaseMapIterator. Adding is rejected because
 * a key alone has no value to store.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;

public final class ArrayMapKeySet implements Collection {
    /**
     * Backing map; the view keeps no state of its own, so size and contents always come from here.
     */
    public final BaseMap map;

    public ArrayMapKeySet(final BaseMap map) {
        this.map = map;
    }

    @Override
    public final boolean add(final Object object) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(final Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(final Object key) {
        BaseMap m = this.map;
        // A negative index from indexOf means the key is absent.
        int i = m.indexOf(key);
        return i >= 0;
    }

    @Override
    public final boolean containsAll(final Collection c) {
        // Stops at the first missing element; an empty collection yields true.
        Iterator iterator = c.iterator();
        Object next;
        boolean contains;

        while (iterator.hasNext()) {
            next = iterator.next();
            contains = this.contains(next);
            if (!contains) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        BaseMapIterator kSet = new BaseMapIterator(this.map, (byte) 1);
        return kSet;
    }

    @Override
    public final boolean remove(final Object key) {
        // Starts negative so the result is false unless a matching key was found and removed.
        int i = -1;
        BaseMap m = this.map;
        int index = m.indexOf(key);
        if (index >= 0) {
            m.removeAt(index);
            i = 1;
        }
        return i >= 0;
    }

    @Override
    public final boolean removeAll(final Collection collection) {
        BaseMap m = this.map;
        // Count is cached and lowered on each removal so the loop ends at the map's new size.
        int count = m.size;
        int index = 0;
        boolean changed = false;

        while (index < count) {
            boolean contains = collection.contains(m.keyAt(index));
            if (contains) {
                m.removeAt(index);
                // Stepping index back makes the next pass read the same slot again. For example,
                // with keys a, b, c and a removed at 0, index returns to 0 and the loop then reads
                // whatever keyAt(0) now gives.
                --index;
                --count;
                changed = true;
            }
            ++index;
        }
        return changed;
    }

    @Override
    public final boolean retainAll(final Collection collection) {
        BaseMap m = this.map;
        // Same index walk as removeAll, but it removes the keys the collection does not contain.
        int count = m.size;
        int index = 0;
        boolean changed = false;

        while (index < count) {
            boolean contains = collection.contains(m.keyAt(index));
            if (!contains) {
                m.removeAt(index);
                --index;
                --count;
                changed = true;
            }
            ++index;
        }
        return changed;
    }

    @Override
    public final int size() {
        return this.map.size;
    }

    @Override
    public final Object[] toArray(Object[] array) {
        int index = 0;
        BaseMap m = this.map;
        int count = m.size;
        // Too short an array is replaced by a new one of the same component type and exactly size
        // elements.
        if (array.length < count) {
            Class componentType = array.getClass().getComponentType();
            array = ((Object[]) Array.newInstance(componentType, count));
        }

        while (index < count) {
            array[index] = m.keyAt(index);
            ++index;
        }
        // A longer array gets null just after the last key. With 3 keys and length 5, slots 0 to 2
        // hold keys, slot 3 is null and slot 4 is unchanged.
        if (array.length > count) {
            array[count] = null;
        }
        return array;
    }

    @Override
    public final Object[] toArray() {
        BaseMap m = this.map;
        int count = m.size;
        Object[] array = new Object[count];
        for (int index = 0; index < count; index++) {
            array[index] = m.keyAt(index);
        }
        return array;
    }

}
