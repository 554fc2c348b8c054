/*
 * Walks a MultiMap whose map holds a collection per key as one flat sequence, returning bare
 * values for kind 0 and KeyValuePair objects for any other kind. next() moves to the next map
 * entry only when the current collection is used up. remove() deletes the last returned element,
 * drops the map entry once its collection becomes empty, and decrements the owner's size counter,
 * which it keeps in step with the map.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class MapEntryIterator implements Iterator {

    // 0 iterates the values, any other kind iterates key/value pairs
    public final byte kind;
    public final MultiMap owner;
    public final Iterator entries;
    public Object currentKey;
    public Collection currentCollection;
    public Iterator currentIterator;

    public MapEntryIterator(MultiMap owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
        entries = owner.map.entrySet().iterator();
        currentKey = null;
        currentCollection = null;
        currentIterator = EmptyIterator.INSTANCE;
    }

    @Override
    public final boolean hasNext() {
        // True while map entries remain or the current collection still has elements.
        return entries.hasNext() || currentIterator.hasNext();
    }

    @Override
    public final Object next() {
        if (!currentIterator.hasNext()) {
            Map.Entry mapEntry = (Map.Entry) entries.next();
            this.currentKey = mapEntry.getKey();
            this.currentCollection = (Collection) mapEntry.getValue();
            this.currentIterator = currentCollection.iterator();
        }
        Object key = this.currentKey;
        Object value = currentIterator.next();
        switch (this.kind) {
            case 0:
                return value;
            default:
                return new KeyValuePair(key, value);
        }
    }

    @Override
    public final void remove() {
        // entries.remove() deletes the entry that supplied currentCollection, because entries is
        // advanced only when that collection is loaded.
        currentIterator.remove();
        Collection collection = this.currentCollection;
        Objects.requireNonNull(collection);
        if (collection.isEmpty()) {
            entries.remove();
        }
        owner.size--;
    }
}
