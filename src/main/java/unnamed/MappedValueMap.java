/*
 * Map view that hands keys, size, clearing and removal to a backing map. Every value it gives back
 * is passed through a transform that receives the key and the stored value.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

public final class MappedValueMap extends AbstractMap {
	public final Map backingMap;
	public final ky1 valueTransform;

	public MappedValueMap(Map map, ky1 transform) {
		map.getClass();
		this.backingMap = map;
		this.valueTransform = transform;
	}

	@Override
	public final void clear() {
		this.backingMap.clear();
	}

	@Override
	public final boolean containsKey(Object obj) {
		return this.backingMap.containsKey(obj);
	}

	@Override
	public final Set entrySet() {
		return new n0(this, (byte) 1);
	}

	@Override
	public final Object get(Object obj) {
		Map map = this.backingMap;
		Object obj2 = map.get(obj);
		// A stored null is still transformed when its key is present. Only a key that is absent
		// returns null without calling the transform.
		if (obj2 == null && !map.containsKey(obj)) {
			return null;
		}
		return this.valueTransform.g(obj, obj2);
	}

	@Override
	public final Set keySet() {
		// By Map's contract this is a live view of the backing map's keys.
		return this.backingMap.keySet();
	}

	@Override
	public final Object remove(Object obj) {
		Map map = this.backingMap;
		// Returns the transformed old value. When the key is absent it returns null and leaves the
		// map unchanged.
		return map.containsKey(obj) ? this.valueTransform.g(obj, map.remove(obj)) : null;
	}

	@Override
	public final int size() {
		return this.backingMap.size();
	}

	@Override
	public final Collection values() {
		return new c1(this);
	}
}
