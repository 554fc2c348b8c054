/*
 * Set view over the keys of a BaseMap: lookups and removals go straight to the map, so changes
 * show both ways, while add and addAll throw. Keys are read by position through keyAt from 0 up to
 * the map's size field, and iteration is handed to a KeyIterator.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class MapKeySet implements Set {
    public final BaseMap map;

    public MapKeySet(BaseMap map) {
        this.map = map;
    }

    @Override
    public final boolean add(Object obj) {
        // A key alone cannot be added to a map, so this view rejects adds.
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        return this.map.containsKey(obj);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        return this.map.containsAllKeys(collection);
    }

    /**
     * Equal when the sizes match and the map holds every element of the other set.
     */
    @Override
    public final boolean equals(Object obj) {
        BaseMap map = this.map;
        if (this == obj) {
            return true;
        }
        if (obj instanceof Set) {
            Set set = (Set) obj;
            try {
                if (map.size == set.size() && map.containsAllKeys(set)) {
                    return true;
                }
            } catch (NullPointerException | ClassCastException unused) {
            }
        }
        return false;
    }

    /**
     * Sum of the key hashes with null as 0, the rule Set.hashCode requires, so this view hashes
     * like any equal set.
     */
    @Override
    public final int hashCode() {
        BaseMap map = this.map;
        int i = 0;
        for (int i2 = map.size - 1; i2 >= 0; i2--) {
            Object g = map.keyAt(i2);
            i += g == null ? 0 : g.hashCode();
        }
        return i;
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new KeyIterator(this.map, (byte) 0);
    }

    @Override
    public final boolean remove(Object obj) {
        BaseMap map = this.map;
        // A negative index means the key is absent and nothing is removed.
        int e = map.indexOfKey(obj);
        if (e >= 0) {
            map.removeAt(e);
            return true;
        }
        return false;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        return this.map.removeAllKeys(collection);
    }

    @Override
    public final boolean retainAll(Collection collection) {
        return this.map.retainAllKeys(collection);
    }

    @Override
    public final int size() {
        return this.map.size;
    }

    @Override
    public final Object[] toArray() {
        BaseMap map = this.map;
        int i = map.size;
        Object[] objArr = new Object[i];
        for (int i2 = 0; i2 < i; i2++) {
            objArr[i2] = map.keyAt(i2);
        }
        return objArr;
    }

    @Override
    public final Object[] toArray(Object[] objArr) {
        BaseMap map = this.map;
        int i = map.size;
        // A too-small array is replaced by a new one of the same component type, sized to the key
        // count.
        if (objArr.length < i) {
            objArr = (Object[]) Array.newInstance(objArr.getClass().getComponentType(), i);
        }
        for (int i2 = 0; i2 < i; i2++) {
            objArr[i2] = map.keyAt(i2);
        }
        // In a larger array the slot after the last key is set to null to mark the end, as
        // Collection.toArray asks.
        if (objArr.length > i) {
            objArr[i] = null;
        }
        return objArr;
    }
}
