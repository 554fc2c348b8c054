/*
 * Set view over a backing map, where id selects the map type: 0 for dc, 1 for qg3 and 2 for rg3.
 * For ids 1 and 2, add, contains and remove compare an entry's value with the map's current value
 * for that key and write straight to the backing map, so the set and the map stay in step. Id 0
 * supplies only iterator and size, and its other operations fall back to AbstractSet.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public class MapKeySet2 extends AbstractSet {
  public final Map map;
  public final byte id;

  public MapKeySet2(Map map, byte id) {
    super();
    this.id = id;
    this.map = map;
  }

  @Override
  public boolean add(final Object obj) {
    byte a = this.id;
    Map source = this.map;
    switch (a) {
      case 1:
        {
          qg3 sortedMap = (qg3) source;
          Map.Entry entry = (Map.Entry) obj;
          // An entry that is already present with an equal value returns false and writes nothing.
          // Otherwise its key and value go to g (or h for rg3) and the call returns true.
          if (!this.contains(entry)) {
            sortedMap.g((Comparable) entry.getKey(), (Object) entry.getValue());
            return true;
          }
          return false;
        }
      case 2:
        {
          rg3 sortedMap = (rg3) source;
          Map.Entry entry = (Map.Entry) obj;
          if (!this.contains(entry)) {
            sortedMap.h((Comparable) entry.getKey(), (Object) entry.getValue());
            return true;
          }
          return false;
        }
      default:
        // With id 0 this reaches AbstractCollection.add, which throws
        // UnsupportedOperationException.
        return super.add(obj);
    }
  }

  @Override
  public void clear() {
    byte a = this.id;
    Map source = this.map;
    switch (a) {
      case 1:
        ((qg3) source).clear();
        return;
      case 2:
        ((rg3) source).clear();
        return;
      default:
        super.clear();
        return;
    }
  }

  @Override
  public boolean contains(final Object obj) {
    byte a = this.id;
    boolean result = true;
    Map source = this.map;
    switch (a) {
      case 1:
        {
          qg3 sortedMap = (qg3) source;
          Map.Entry entry = (Map.Entry) obj;
          Object current = sortedMap.get(entry.getKey());
          Object value = entry.getValue();
          // Values match when they are the same reference, including both null, or when equals
          // holds. Map.get returns null for a missing key, so an entry with a null value counts as
          // present even when its key is absent.
          if (current != value && (current == null || !current.equals(value))) {
            return false;
          }
          return result;
        }
      case 2:
        {
          rg3 sortedMap = (rg3) source;
          Map.Entry entry = (Map.Entry) obj;
          Object current = sortedMap.get(entry.getKey());
          Object value = entry.getValue();
          if (current != value && (current == null || !current.equals(value))) {
            return false;
          }
          return result;
        }
      default:
        return super.contains(obj);
    }
  }

  @Override
  public Iterator iterator() {
    byte a = this.id;
    Map source = this.map;
    switch (a) {
      case 0:
        return new bc((dc) source);
      case 1:
        return new wg3((qg3) source, (byte) 0);
      default:
        return new wg3((rg3) source, (byte) 1);
    }
  }

  @Override
  public boolean remove(final Object obj) {
    byte a = this.id;
    boolean result = false;
    Map source = this.map;
    switch (a) {
      case 1:
        {
          qg3 sortedMap = (qg3) source;
          Map.Entry entry = (Map.Entry) obj;
          // Removal checks contains first, so an entry whose value differs from the mapped one
          // leaves the map unchanged and returns false.
          if (this.contains(entry)) {
            sortedMap.remove(entry.getKey());
            result = true;
          }
          return result;
        }
      case 2:
        {
          rg3 sortedMap = (rg3) source;
          Map.Entry entry = (Map.Entry) obj;
          if (this.contains(entry)) {
            sortedMap.remove(entry.getKey());
            result = true;
          }
          return result;
        }
      default:
        return super.remove(obj);
    }
  }

  @Override
  public final int size() {
    byte a = this.id;
    Map source = this.map;
    switch (a) {
      case 0:
        return ((dc) source).c;
      case 1:
        return ((qg3) source).size();
      default:
        return ((rg3) source).size();
    }
  }
}
