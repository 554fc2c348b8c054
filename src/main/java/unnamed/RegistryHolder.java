/*
 * Supplies one process-wide RegistryHolder, created on first use by getGlobalInstance with
 * double-checked locking on the volatile generatedInstance. It tries a static getEmptyRegistry
 * method on RegistryClasses.fullRegistryClass through reflection. It falls back to the shared
 * empty instance when that class is null, the call throws, or the call returns null.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class RegistryHolder {

    public static volatile RegistryHolder generatedInstance;
    public static final RegistryHolder emptyInstance;

    static {
        RegistryHolder registry = new RegistryHolder();
        Map map = Collections.EMPTY_MAP;
        emptyInstance = registry;
    }

    public static RegistryHolder getGlobalInstance() {
        ProtoRuntime runtime = ProtoRuntime.INSTANCE;
        RegistryHolder instance = RegistryHolder.generatedInstance;
        // Once set, the instance is returned without taking the lock.
        if (instance != null) {
            return instance;
        }
        synchronized (RegistryHolder.class) {
            // Re-reading under the lock keeps two racing threads from storing different instances.
            instance = RegistryHolder.generatedInstance;
            if (instance == null) {
                Class registryClass = RegistryClasses.fullRegistryClass;
                RegistryHolder registry = null;
                if (registryClass != null) {
                    try {
                        registry = (RegistryHolder) registryClass.getDeclaredMethod("getEmptyRegistry", new Class[0]).invoke(null, new Object[0]);
                    } catch (Exception ignored) {
                    }
                }
                if (registry == null) {
                    registry = emptyInstance;
                }
                RegistryHolder.generatedInstance = registry;
                instance = registry;
            }
        }
        return instance;
    }
}
