/*
 * Immutable holder that bundles an executor, a preference store, an auth manager and two SQLite
 * stores, all set once by the constructor, plus a shared logger named after ClientRuntime.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class ClientComponents {
    public static final Logger LOGGER = Logger.getLogger(ClientRuntime.class.getName());
    public final Executor executor;
    public final PreferenceStore connector;
    public final AuthManager settings;
    public final SqliteStore storage;
    public final SqliteStore mirror;

    public ClientComponents(Executor executor, PreferenceStore preferenceStore, AuthManager authManager, SqliteStore sqliteStore, SqliteStore sqliteStore2) {
        this.executor = executor;
        this.connector = preferenceStore;
        this.settings = authManager;
        this.storage = sqliteStore;
        this.mirror = sqliteStore2;
    }

}
