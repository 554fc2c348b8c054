package unnamed;

import ua.lormelor.common.network.VodApi;
import ua.lormelor.common.remote.Api;

/**
 * Holds the five constructor inputs and fifty providers, each created with this component and its
 * own index.
 */
public final class AppComponent implements FragmentContract, Injectable, ComponentAccess, ModuleSource {
    public final PlatformAdapter moduleFactory;
    public final PoolFactory settingsProvider;
    public final ContextSupplier contextProvider;
    public final ImageKind dispatcherProvider;
    public final StorageSupplier storageProvider;
    public final Provider5 lazyProvider0;
    public final Provider5 lazyProvider1;
    public final Provider5 lazyProvider2;
    public final Provider5 lazyProvider3;
    public final Provider5 lazyProvider4;
    public final Provider5 lazyProvider5;
    public final Provider5 lazyProvider6;
    public final Provider5 lazyProvider7;
    public final Provider5 lazyProvider8;
    public final Provider5 lazyProvider9;
    public final Provider5 lazyProvider10;
    public final Provider5 lazyProvider11;
    public final Provider5 lazyProvider12;
    public final Provider5 lazyProvider13;
    public final Provider5 lazyProvider14;
    public final Provider5 lazyProvider15;
    public final Provider5 lazyProvider16;
    public final Provider5 lazyProvider17;
    public final Provider5 lazyProvider18;
    public final Provider5 lazyProvider19;
    public final Provider5 lazyProvider20;
    public final Provider5 lazyProvider21;
    public final Provider5 lazyProvider22;
    public final Provider5 lazyProvider23;
    public final Provider5 lazyProvider24;
    public final Provider5 lazyProvider25;
    public final Provider5 lazyProvider26;
    public final Provider5 lazyProvider27;
    public final Provider5 lazyProvider28;
    public final Provider5 lazyProvider29;
    public final Provider5 lazyProvider30;
    public final Provider5 lazyProvider31;
    public final Provider5 lazyProvider32;
    public final Provider5 lazyProvider33;
    public final Provider5 lazyProvider34;
    public final Provider5 lazyProvider35;
    public final Provider5 lazyProvider36;
    public final Provider5 lazyProvider37;
    public final Provider5 lazyProvider38;
    public final Provider5 lazyProvider39;
    public final Provider5 lazyProvider40;
    public final Provider5 lazyProvider41;
    public final Provider5 lazyProvider42;
    public final Provider5 lazyProvider43;
    public final Provider5 lazyProvider44;
    public final Provider5 lazyProvider45;
    public final Provider5 lazyProvider46;
    public final Provider5 lazyProvider47;
    public final Provider5 lazyProvider48;
    public final Provider5 lazyProvider49;

    public final AppComponent self = this;

    /**
     * The argument order differs from the field order, so callers must pass arguments by position
     * as declared here.
     */
    public AppComponent(ContextSupplier contextProvider, StorageSupplier storageProvider,
            ImageKind dispatcherProvider, PoolFactory settingsProvider, PlatformAdapter moduleFactory) {
        this.moduleFactory = moduleFactory;
        this.settingsProvider = settingsProvider;
        this.contextProvider = contextProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.storageProvider = storageProvider;
        // Each provider is identified by the index it is created with.
        lazyProvider3 = ProviderFactory.create(this, 3);
        lazyProvider2 = ProviderFactory.create(this, 2);
        lazyProvider1 = ProviderFactory.create(this, 1);
        lazyProvider6 = ProviderFactory.create(this, 6);
        lazyProvider5 = ProviderFactory.create(this, 5);
        lazyProvider4 = ProviderFactory.create(this, 4);
        lazyProvider7 = ProviderFactory.create(this, 7);
        lazyProvider0 = ProviderFactory.create(this, 0);
        lazyProvider9 = ProviderFactory.create(this, 9);
        lazyProvider13 = ProviderFactory.create(this, 13);
        lazyProvider12 = ProviderFactory.create(this, 12);
        lazyProvider11 = ProviderFactory.create(this, 11);
        lazyProvider10 = ProviderFactory.create(this, 10);
        lazyProvider15 = ProviderFactory.create(this, 15);
        lazyProvider17 = ProviderFactory.create(this, 17);
        lazyProvider16 = ProviderFactory.create(this, 16);
        lazyProvider14 = ProviderFactory.create(this, 14);
        lazyProvider19 = ProviderFactory.create(this, 19);
        lazyProvider20 = ProviderFactory.create(this, 20);
        lazyProvider21 = ProviderFactory.create(this, 21);
        lazyProvider18 = ProviderFactory.create(this, 18);
        lazyProvider23 = ProviderFactory.create(this, 23);
        lazyProvider25 = ProviderFactory.create(this, 25);
        lazyProvider24 = ProviderFactory.create(this, 24);
        lazyProvider22 = ProviderFactory.create(this, 22);
        lazyProvider27 = ProviderFactory.create(this, 27);
        lazyProvider29 = ProviderFactory.create(this, 29);
        lazyProvider28 = ProviderFactory.create(this, 28);
        lazyProvider26 = ProviderFactory.create(this, 26);
        lazyProvider31 = ProviderFactory.create(this, 31);
        lazyProvider33 = ProviderFactory.create(this, 33);
        lazyProvider32 = ProviderFactory.create(this, 32);
        lazyProvider30 = ProviderFactory.create(this, 30);
        lazyProvider35 = ProviderFactory.create(this, 35);
        lazyProvider34 = ProviderFactory.create(this, 34);
        lazyProvider37 = ProviderFactory.create(this, 37);
        lazyProvider36 = ProviderFactory.create(this, 36);
        lazyProvider39 = ProviderFactory.create(this, 39);
        lazyProvider38 = ProviderFactory.create(this, 38);
        lazyProvider8 = ProviderFactory.create(this, 8);
        lazyProvider40 = ProviderFactory.create(this, 40);
        lazyProvider42 = ProviderFactory.create(this, 42);
        lazyProvider41 = ProviderFactory.create(this, 41);
        lazyProvider44 = ProviderFactory.create(this, 44);
        lazyProvider43 = ProviderFactory.create(this, 43);
        lazyProvider45 = ProviderFactory.create(this, 45);
        lazyProvider48 = ProviderFactory.create(this, 48);
        lazyProvider47 = ProviderFactory.create(this, 47);
        lazyProvider49 = ProviderFactory.create(this, 49);
        lazyProvider46 = ProviderFactory.create(this, 46);
    }

    /**
     * Builds a delegate from the Api and VodApi providers.
     */
    public final TypedDelegate createApi() {
        Api api = (Api) lazyProvider2.get();
        VodApi vodApi = (VodApi) lazyProvider12.get();
        // The getClass calls act as null checks. A null settings provider, Api or VodApi throws
        // NullPointerException before the delegate is built. The settings provider is checked even
        // though it is not passed on.
        settingsProvider.getClass();
        api.getClass();
        vodApi.getClass();
        // The delegate is built with kind 10.
        return new TypedDelegate(api, vodApi, (byte) 10);
    }
}
