/*
 * Map entry that keeps one fixed key and a cached slot index into a CompactHashMap's key and value
 * arrays. When the map has a delegate map, reads and writes go straight to it. Otherwise
 * refreshIndex first checks that the slot still holds the key, and looks the key up again if it
 * does not.
 */
package unnamed;

import java.util.Map;

public final class CompactMapEntry extends AbstractMapEntry {
    public final CompactHashMap map;
    public final Object key;
    public int index;

    public CompactMapEntry(CompactHashMap compactHashMap, int index) {
        super(0);
        this.map = compactHashMap;
        Object notFound = CompactHashMap.NOT_FOUND;
        Object entryKey = compactHashMap.requireKeys()[index];
        this.key = entryKey;
        this.index = index;
    }

    // Re-locates the key when the cached index no longer points at it.
    public final void refreshIndex() {
        int currentIndex = index;
        Object entryKey = key;
        CompactHashMap compactHashMap = map;
        // Example: index 3 with size 3 fails the bound check, so the key is searched again instead
        // of reading a stale slot.
        if (currentIndex != -1 && currentIndex < compactHashMap.size()) {
            int keyIndex = index;
            if (SharedHelpers.objectsEqual(entryKey, compactHashMap.requireKeys()[keyIndex])) {
                return;
            }
        }
        Object notFound = CompactHashMap.NOT_FOUND;
        index = compactHashMap.indexOf(entryKey);
    }

    @Override
    public final Object getKey() {
        return key;
    }

    @Override
    public final Object getValue() {
        CompactHashMap compactHashMap = map;
        Map delegate = compactHashMap.delegateOrNull();
        if (delegate != null) {
            return delegate.get(key);
        } else {
            refreshIndex();
            int currentIndex = index;
            // An index of -1 means the key is no longer in the map.
            if (currentIndex == -1) {
                return null;
            }
            return compactHashMap.requireValues()[currentIndex];
        }
    }

    @Override
    public final Object setValue(Object value) {
        CompactHashMap compactHashMap = map;
        Map delegate = compactHashMap.delegateOrNull();
        Object entryKey = key;
        if (delegate != null) {
            return delegate.put(entryKey, value);
        }
        refreshIndex();
        int currentIndex = index;
        if (currentIndex == -1) {
            // The key was gone, so the write re-inserts it through put and reports no previous
            // value.
            compactHashMap.put(entryKey, value);
            return null;
        }
        Object previous = compactHashMap.requireValues()[currentIndex];
        int valueIndex = index;
        compactHashMap.requireValues()[valueIndex] = value;
        return previous;
    }
}
