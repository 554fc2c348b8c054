package unnamed;

public final class HiltComponentImpl implements Injector, FragmentInjector, ViewInjector {
    public final HiltComponentImpl self = this;
    public final AppComponent singletonComponent;
    public final Provider5 lazyDependency;

    public HiltComponentImpl(AppComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
        // Wrapped once per component, so every injection from this component shares one wrapper.
        Provider5 lazyProvider = LazyProvider.of(new DependencyProvider());
        lazyDependency = lazyProvider;
    }
}
