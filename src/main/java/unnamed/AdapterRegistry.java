/*
 * Maps classes to adapters and finds an object's adapter by walking from its runtime class up
 * through its superclasses. register records the mapping and adds each distinct adapter to the
 * list only once.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public final class AdapterRegistry extends kn2 {

	public final ArrayList adapters = new ArrayList<>();
	public final HashMap adaptersByType = new HashMap<>();

	@Override
	public final jn2 a(Object obj) {
		if (obj == null) {
			return null;
		}
		Class<?> cls = obj.getClass();
		Object entry;
		// The walk stops at the first class with any entry. For example, with only Number
		// registered, an Integer misses at Integer and resolves at Number. An entry that is itself
		// a kn2 is asked first, and its non-null answer is returned.
		do {
			entry = this.adaptersByType.get(cls);
			if (entry instanceof kn2) {
				jn2 found = ((kn2) entry).a(obj);
				if (found != null) {
					return found;
				}
			}
			cls = cls.getSuperclass();
		} while (entry == null && cls != null);
		return (jn2) entry;
	}

	/**
	 * A class registered again keeps only the newest adapter in the map, while the list keeps
	 * every adapter that was added.
	 */
	public final void register(Class cls, jn2 adapter) {
		this.adaptersByType.put(cls, adapter);
		ArrayList arrayList = this.adapters;
		if (!arrayList.contains(adapter)) {
			arrayList.add(adapter);
		}
	}
}
