/*
 * Process-wide holder, reached through INSTANCE, of one sorted and two hash-based concurrent maps
 * plus a logger named after the class. The maps are raw-typed, so their key and value types are
 * not checked.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.logging.Logger;

public final class ServiceRegistry
{
	public static final Logger LOG = Logger.getLogger(ServiceRegistry.class.getName());
	/**
	 * LOG is declared first, so it is already set when this constructor runs during class
	 * initialisation.
	 */
	public static final ServiceRegistry INSTANCE = new ServiceRegistry();
	public final ConcurrentSkipListMap sortedMap;
	public final ConcurrentHashMap hashMap;
	public final ConcurrentHashMap concurrentMap;

	public ServiceRegistry()
	{
		// Two of the maps created here are not kept.
		new ConcurrentSkipListMap<>();
		sortedMap = new ConcurrentSkipListMap<>();
		hashMap = new ConcurrentHashMap<>();
		concurrentMap = new ConcurrentHashMap<>();
		new ConcurrentHashMap<>();
	}
}
