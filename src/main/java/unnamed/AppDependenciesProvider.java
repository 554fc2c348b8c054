/*
 * Builds a fresh AppDependencies container each time get() is called. It pulls one value from each
 * of the injected providers, casts each to the type its field expects, and adds two newly created
 * loggers. Nothing is cached, so every call asks every provider again and returns a new container.
 * A provider that returns an object of another type makes the cast throw ClassCastException.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class AppDependenciesProvider implements Provider2 {
    public final AuthProvider authProvider;
    public final Provider2 clockProvider;
    public final Provider2 contextProvider;
    public final Provider2 executorProvider;
    public final Provider2 sessionProvider;
    public final Provider2 settingsProvider;
    public final Provider2 configProvider;

    /**
     * The parameter order differs from the field order. Six of the seven parameters share the type
     * Provider2, so swapped arguments still compile and only fail, or mix up values, at run time.
     */
    public AppDependenciesProvider(Provider2 contextProvider, Provider2 settingsProvider, Provider2 sessionProvider, AuthProvider authProvider, Provider2 executorProvider, Provider2 clockProvider, Provider2 configProvider) {
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
        this.sessionProvider = sessionProvider;
        this.authProvider = authProvider;
        this.executorProvider = executorProvider;
        this.clockProvider = clockProvider;
        this.configProvider = configProvider;
    }

    @Override
    public final Object get() {
        Context context = (Context) this.contextProvider.get();
        PreferenceStore preferenceStore = (PreferenceStore) this.settingsProvider.get();
        EventStore eventStore = (EventStore) this.sessionProvider.get();
        AuthManager authManager = (AuthManager) this.authProvider.get();
        Executor executor = (Executor) this.executorProvider.get();
        // The clock and config providers are both cast to EventStore, like the session value, and
        // each is kept in its own field.
        EventStore eventStore2 = (EventStore) this.clockProvider.get();
        // The two loggers differ only in their byte argument, 6 or 2, and are created on every
        // call rather than taken from a provider.
        Logger3 logger = new Logger3((byte) 6);
        Logger3 logger2 = new Logger3((byte) 2);
        EventStore eventStore3 = (EventStore) this.configProvider.get();
        AppDependencies dependencies = new AppDependencies();
        dependencies.context = context;
        dependencies.preferenceStore = preferenceStore;
        dependencies.sessionStore = eventStore;
        dependencies.authManager = authManager;
        dependencies.executor = executor;
        dependencies.clockStore = eventStore2;
        dependencies.logger = logger;
        dependencies.secondaryLogger = logger2;
        dependencies.configStore = eventStore3;
        return dependencies;
    }
}
