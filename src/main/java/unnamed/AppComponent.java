/*
 * Serves as the application-wide object graph: of() creates one instance per application and
 * stores it on the BaseApplication. It exposes fifty lazily built singleton providers and
 * createApi(). Callers such as HiltFragment.injectIfNeeded read a provider field, call get() and
 * cast the untyped result to the type they need. createApi() reads two of those providers and
 * combines them into a fresh ConfigSource.
 */
package unnamed;

import android.content.Context;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import ua.lormelor.common.network.VodApi;
import ua.lormelor.common.remote.Api;

/**
 * Holds the five constructor inputs and fifty providers, each created with this component and its
 * own index.
 * Four inputs are the stateless Dagger modules, only null-checked; storageProvider is the
 * application context. Each provider builds once (DoubleCheck) and then returns the same object.
 */
public final class AppComponent {
    /**
     * The four module inputs are typed as Object, so nothing here limits what is passed in; of()
     * passes the Application for each of them.
     */
    public final Object moduleFactory;
    public final Object settingsProvider;
    public final Object contextProvider;
    public final Object dispatcherProvider;
    /**
     * This is the only input typed as Context.
     */
    public final Context storageProvider;
    /**
     * Provider fields are raw, so every get() returns Object and the caller must cast it. A cast
     * to the wrong type fails only at run time, with ClassCastException.
     */
    public final Provider programRepositoryProvider;
    public final Provider programsRepoProvider;
    public final Provider apiProvider;
    public final Provider apiRetrofitProvider;
    public final Provider cacheStoreProvider;
    public final Provider cacheBackendProvider;
    public final Provider databaseProvider;
    public final Provider prefsHolderProvider;
    public final Provider appControllerProvider;
    public final Provider appScopeProvider;
    public final Provider colorSchemeManagerProvider;
    public final Provider configSourceProvider;
    public final Provider vodApiProvider;
    public final Provider vodRetrofitProvider;
    public final Provider userRepositoryProvider;
    public final Provider apiHolderProvider;
    public final Provider suspendActionRunnerProvider;
    public final Provider channelDaoProvider;
    public final Provider apiClientProvider;
    public final Provider channelSourceProvider;
    public final Provider categoryApiProvider;
    public final Provider guideApiProvider;
    public final Provider vodRepository2Provider;
    public final Provider favoritesRepositoryProvider;
    public final Provider localVodRepositoryProvider;
    public final Provider videoQueryBuilderProvider;
    public final Provider videoListRepositoryProvider;
    public final Provider scheduleRepositoryProvider;
    public final Provider valueHolder2Provider;
    public final Provider seriesDaoProvider;
    public final Provider vodRepository3Provider;
    public final Provider categorySourceProvider;
    public final Provider videoDaoProvider;
    public final Provider favoriteDaoProvider;
    public final Provider startupPopupLoaderProvider;
    public final Provider startupPopupControllerProvider;
    public final Provider analyticsProvider;
    public final Provider planApiProvider;
    public final Provider playlistMergerProvider;
    public final Provider playlistSourceProvider;
    public final Provider bonusDataSourceProvider;
    public final Provider vodRepositoryProvider;
    public final Provider vodMetaSourceProvider;
    public final Provider deviceSourceProvider;
    public final Provider remoteApiHolderProvider;
    public final Provider contentMergerProvider;
    public final Provider syncSourceProvider;
    public final Provider downloadRepositoryProvider;
    public final Provider defaultDaoProvider;
    public final Provider vodApiHolderProvider;

    /**
     * The field initializer assigns this before the constructor body runs, so it already refers to
     * this instance while the providers below are created.
     */
    public final AppComponent self = this;

    /** The application's one component, built on first use (the modules hold no state: the application stands for them). */
    public static synchronized AppComponent of(android.app.Application app) {
        // The cast requires the Application to be a BaseApplication; any other Application class
        // throws ClassCastException here.
        BaseApplication base = (BaseApplication) app;
        // The method is static synchronized, so it locks on AppComponent.class. Concurrent first
        // calls therefore create only one component, and every later call returns the stored one.
        if (base.component == null) {
            // The same Application object fills all five inputs, in the order contextProvider,
            // storageProvider, dispatcherProvider, settingsProvider and moduleFactory.
            base.component = new AppComponent(app, app, app, app, app);
        }
        return base.component;
    }

    public AppComponent(Object contextProvider, Context storageProvider,
            Object dispatcherProvider, Object settingsProvider, Object moduleFactory) {
        this.moduleFactory = moduleFactory;
        this.settingsProvider = settingsProvider;
        this.contextProvider = contextProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.storageProvider = storageProvider;
        // Each provider is identified by the index it is created with.
        apiRetrofitProvider = DoubleCheck.provider(new ComponentProvider(this, 3, (byte) 0));
        apiProvider = DoubleCheck.provider(new ComponentProvider(this, 2, (byte) 0));
        programsRepoProvider = DoubleCheck.provider(new ComponentProvider(this, 1, (byte) 0));
        databaseProvider = DoubleCheck.provider(new ComponentProvider(this, 6, (byte) 0));
        cacheBackendProvider = DoubleCheck.provider(new ComponentProvider(this, 5, (byte) 0));
        cacheStoreProvider = DoubleCheck.provider(new ComponentProvider(this, 4, (byte) 0));
        prefsHolderProvider = DoubleCheck.provider(new ComponentProvider(this, 7, (byte) 0));
        programRepositoryProvider = DoubleCheck.provider(new ComponentProvider(this, 0, (byte) 0));
        appScopeProvider = DoubleCheck.provider(new ComponentProvider(this, 9, (byte) 0));
        vodRetrofitProvider = DoubleCheck.provider(new ComponentProvider(this, 13, (byte) 0));
        vodApiProvider = DoubleCheck.provider(new ComponentProvider(this, 12, (byte) 0));
        configSourceProvider = DoubleCheck.provider(new ComponentProvider(this, 11, (byte) 0));
        colorSchemeManagerProvider = DoubleCheck.provider(new ComponentProvider(this, 10, (byte) 0));
        apiHolderProvider = DoubleCheck.provider(new ComponentProvider(this, 15, (byte) 0));
        channelDaoProvider = DoubleCheck.provider(new ComponentProvider(this, 17, (byte) 0));
        suspendActionRunnerProvider = DoubleCheck.provider(new ComponentProvider(this, 16, (byte) 0));
        userRepositoryProvider = DoubleCheck.provider(new ComponentProvider(this, 14, (byte) 0));
        channelSourceProvider = DoubleCheck.provider(new ComponentProvider(this, 19, (byte) 0));
        categoryApiProvider = DoubleCheck.provider(new ComponentProvider(this, 20, (byte) 0));
        guideApiProvider = DoubleCheck.provider(new ComponentProvider(this, 21, (byte) 0));
        apiClientProvider = DoubleCheck.provider(new ComponentProvider(this, 18, (byte) 0));
        favoritesRepositoryProvider = DoubleCheck.provider(new ComponentProvider(this, 23, (byte) 0));
        videoQueryBuilderProvider = DoubleCheck.provider(new ComponentProvider(this, 25, (byte) 0));
        localVodRepositoryProvider = DoubleCheck.provider(new ComponentProvider(this, 24, (byte) 0));
        vodRepository2Provider = DoubleCheck.provider(new ComponentProvider(this, 22, (byte) 0));
        scheduleRepositoryProvider = DoubleCheck.provider(new ComponentProvider(this, 27, (byte) 0));
        seriesDaoProvider = DoubleCheck.provider(new ComponentProvider(this, 29, (byte) 0));
        valueHolder2Provider = DoubleCheck.provider(new ComponentProvider(this, 28, (byte) 0));
        videoListRepositoryProvider = DoubleCheck.provider(new ComponentProvider(this, 26, (byte) 0));
        categorySourceProvider = DoubleCheck.provider(new ComponentProvider(this, 31, (byte) 0));
        favoriteDaoProvider = DoubleCheck.provider(new ComponentProvider(this, 33, (byte) 0));
        videoDaoProvider = DoubleCheck.provider(new ComponentProvider(this, 32, (byte) 0));
        vodRepository3Provider = DoubleCheck.provider(new ComponentProvider(this, 30, (byte) 0));
        startupPopupControllerProvider = DoubleCheck.provider(new ComponentProvider(this, 35, (byte) 0));
        startupPopupLoaderProvider = DoubleCheck.provider(new ComponentProvider(this, 34, (byte) 0));
        planApiProvider = DoubleCheck.provider(new ComponentProvider(this, 37, (byte) 0));
        analyticsProvider = DoubleCheck.provider(new ComponentProvider(this, 36, (byte) 0));
        playlistSourceProvider = DoubleCheck.provider(new ComponentProvider(this, 39, (byte) 0));
        playlistMergerProvider = DoubleCheck.provider(new ComponentProvider(this, 38, (byte) 0));
        appControllerProvider = DoubleCheck.provider(new ComponentProvider(this, 8, (byte) 0));
        bonusDataSourceProvider = DoubleCheck.provider(new ComponentProvider(this, 40, (byte) 0));
        vodMetaSourceProvider = DoubleCheck.provider(new ComponentProvider(this, 42, (byte) 0));
        vodRepositoryProvider = DoubleCheck.provider(new ComponentProvider(this, 41, (byte) 0));
        remoteApiHolderProvider = DoubleCheck.provider(new ComponentProvider(this, 44, (byte) 0));
        deviceSourceProvider = DoubleCheck.provider(new ComponentProvider(this, 43, (byte) 0));
        contentMergerProvider = DoubleCheck.provider(new ComponentProvider(this, 45, (byte) 0));
        defaultDaoProvider = DoubleCheck.provider(new ComponentProvider(this, 48, (byte) 0));
        downloadRepositoryProvider = DoubleCheck.provider(new ComponentProvider(this, 47, (byte) 0));
        vodApiHolderProvider = DoubleCheck.provider(new ComponentProvider(this, 49, (byte) 0));
        syncSourceProvider = DoubleCheck.provider(new ComponentProvider(this, 46, (byte) 0));
    }

    /**
     * Builds a new ConfigSource on each call instead of reusing the cached instance from
     * configSourceProvider. Its inputs are the shared Api and VodApi singletons from apiProvider
     * and vodApiProvider.
     */
    public final ConfigSource createApi() {
        Api api = (Api) apiProvider.get();
        VodApi vodApi = (VodApi) vodApiProvider.get();
        // These getClass() calls serve only as null checks: a null settings module, Api or VodApi
        // throws NullPointerException before any ConfigSource is built.
        settingsProvider.getClass();
        api.getClass();
        vodApi.getClass();
        // ConfigSource takes the VodApi first and the Api second.
        return new ConfigSource(vodApi, api);
    }
}
