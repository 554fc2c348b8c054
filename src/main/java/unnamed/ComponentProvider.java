package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;

import java.util.Objects;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import ua.lormelor.common.local.AppDatabase;
import ua.lormelor.common.network.VodApi;
import ua.lormelor.common.remote.Api;

/**
 * Builds one dependency per call to get(), chosen by the (kind, index) pair fixed at construction.
 * Kind 0 selects the table of APIs, storage and repositories, and any other kind selects the
 * view-model table. Whether a built object is shared across calls is decided by whoever holds this
 * provider, not here.
 */
public final class ComponentProvider implements Provider5 {
   public final byte kind;
   public final AppComponent component;
   public final byte index;

   /**
    * index is narrowed to a byte, so only -128..127 survive the cast. For example, 200 becomes -56
    * and then lands on the AssertionError default.
    */
   public ComponentProvider(AppComponent component, int index, byte kind) {
      this.kind = kind;
      this.component = component;
      this.index = (byte) index;
   }

   @Override
   public final Object get() {
      // Fields are read once into locals, and every branch below works only from these.
      byte kind = this.kind;
      byte index = this.index;
      AppComponent component = this.component;
      // Only kind 0 is matched explicitly. Every other kind value, not just 1, reaches the
      // view-model table.
      switch (kind) {
         case 0: {
            Object result;
            switch (index) {
               case 0: {
                  // The module object is read and null-checked before construction even though
                  // ProgramRepository does not take it. A component built without that module
                  // therefore fails here with a NullPointerException instead of at some later use.
                  PlatformAdapter moduleFactory = component.moduleFactory;
                  ProgramsRepo programsRepo = (ProgramsRepo) component.programsRepoProvider.get();
                  CacheStore cacheStore = (CacheStore) component.cacheStoreProvider.get();
                  PrefsHolder prefsHolder = (PrefsHolder) component.prefsHolderProvider.get();
                  // All checks run before the constructor, so a missing dependency surfaces at
                  // this provider rather than inside ProgramRepository. The same pattern repeats
                  // in the cases below.
                  Objects.requireNonNull(moduleFactory);
                  Objects.requireNonNull(programsRepo);
                  Objects.requireNonNull(cacheStore);
                  Objects.requireNonNull(prefsHolder);
                  result = new ProgramRepository(programsRepo, cacheStore, prefsHolder);
                  break;
               }
               case 1: {
                  PoolFactory settings = component.settingsProvider;
                  Api api = (Api) component.apiProvider.get();
                  Objects.requireNonNull(settings);
                  Objects.requireNonNull(api);
                  result = new ProgramsRepo(api);
                  break;
               }
               case 2: {
                  AppContextModule contextModule = component.contextProvider;
                  // Retrofit generates the Api implementation, so its base URL, client and
                  // converter are whatever apiRetrofitProvider supplied.
                  Retrofit retrofit = (Retrofit) component.apiRetrofitProvider.get();
                  Objects.requireNonNull(retrofit);
                  Object created = retrofit.create(Api.class);
                  Objects.requireNonNull(created);
                  result = (Api) created;
                  break;
               }
               case 3: {
                  // Each call builds a new OkHttpClient, so any sharing of connection pools
                  // depends on this case being cached by the caller.
                  OkHttpClient client = OkHttpClientFactory.createHttpClient(component.contextProvider);
                  // Retrofit requires a base URL ending in '/'. Relative endpoint paths are
                  // resolved against it.
                  Retrofit.Builder builder = new Retrofit.Builder().baseUrl("https://api.streaming.example/");
                  // The options are fully set (depth, defaults, adapter factory) before
                  // GsonInstance is built from them. Keep new settings above the GsonInstance
                  // construction.
                  GsonOptions options = new GsonOptions();
                  options.depth = 5;
                  options.applyDefaults();
                  options.register(new AdapterFactory());
                  // The converter is added before client() and build(), so every Api response is
                  // parsed by this Gson configuration.
                  result = builder.addConverterFactory(GsonConverterFactory.create(new GsonInstance(options))).client(client).build();
                  Objects.requireNonNull(result);
                  break;
               }
               case 4: {
                  PoolFactory settings = component.settingsProvider;
                  CacheBackend cacheBackend = (CacheBackend) component.cacheBackendProvider.get();
                  Objects.requireNonNull(settings);
                  Objects.requireNonNull(cacheBackend);
                  result = new CacheStore(cacheBackend);
                  break;
               }
               case 5: {
                  // The module is checked only so that a component without it fails early. The DAO
                  // itself comes from the AppDatabase instance.
                  ImageKind dispatcherModule = component.dispatcherProvider;
                  AppDatabase database = (AppDatabase) component.databaseProvider.get();
                  Objects.requireNonNull(dispatcherModule);
                  Objects.requireNonNull(database);
                  result = database.programDao();
                  // A DAO accessor returning null is turned into an immediate failure here instead
                  // of a later NullPointerException in a repository.
                  PresenterHelper.checkNotNull(result);
                  break;
               }
               case 6: {
                  AppContextModule contextModule = component.contextProvider;
                  // The database file name fixes which on-disk database is opened. Changing it
                  // makes the app start against a different, empty database.
                  RoomBuilder builder = FloatProperty.createDatabaseBuilder(component.storageProvider.context, AppDatabase.class, "app_lormelor_db");
                  // Both flags must be set before build(), which reads the builder's state.
                  builder.mainThreadQueries = false;
                  builder.destructiveMigration = true;
                  result = (AppDatabase) builder.build();
                  break;
               }
               case 7: {
                  PoolFactory settings = component.settingsProvider;
                  Context context = component.storageProvider.context;
                  Objects.requireNonNull(settings);
                  // Mode 0 is Context.MODE_PRIVATE. Readers of these preferences must use the same
                  // file name to see the same values.
                  SharedPreferences preferences = context.getSharedPreferences("lormelor.preferences", 0);
                  result = new PrefsHolder(Objects.requireNonNull(preferences));
                  break;
               }
               case 8: {
                  PlatformAdapter moduleFactory = component.moduleFactory;
                  StorageHolder storage = component.storageProvider;
                  Context context = storage.context;
                  AppScope appScope = (AppScope) component.appScopeProvider.get();
                  ColorSchemeManager colorSchemeManager = (ColorSchemeManager) component.colorSchemeManagerProvider.get();
                  UserRepository userRepository = (UserRepository) component.userRepositoryProvider.get();
                  ApiClient apiClient = (ApiClient) component.apiClientProvider.get();
                  VodRepository2 vodRepository = (VodRepository2) component.vodRepository2Provider.get();
                  VideoListRepository videoListRepository = (VideoListRepository) component.videoListRepositoryProvider.get();
                  VodRepository3 vodRecordRepository = (VodRepository3) component.vodRepository3Provider.get();
                  StartupPopupLoader2 startupPopupLoader = (StartupPopupLoader2) component.startupPopupLoaderProvider.get();
                  Analytics2 analytics = (Analytics2) component.analyticsProvider.get();
                  ProgramRepository programRepository = (ProgramRepository) component.programRepositoryProvider.get();
                  PlaylistMerger playlistMerger = (PlaylistMerger) component.playlistMergerProvider.get();
                  PoolFactory settings = component.settingsProvider;
                  Api api = (Api) component.apiProvider.get();
                  Objects.requireNonNull(settings);
                  Objects.requireNonNull(api);
                  // A new ChildFocusListener is created on every call, so StartupController never
                  // shares this instance with other objects built here.
                  ChildFocusListener apiStatusHolder = new ChildFocusListener(api, (byte) 13);
                  // The service is looked up on the application context so the manager is not tied
                  // to an Activity's lifetime. getSystemService can return null, which is rejected
                  // before the cast.
                  Object systemService = storage.context.getApplicationContext().getSystemService("connectivity");
                  Objects.requireNonNull(systemService);
                  ConnectivityManager connectivityManager = (ConnectivityManager) systemService;
                  Objects.requireNonNull(moduleFactory);
                  Objects.requireNonNull(appScope);
                  Objects.requireNonNull(colorSchemeManager);
                  Objects.requireNonNull(userRepository);
                  Objects.requireNonNull(apiClient);
                  Objects.requireNonNull(vodRepository);
                  Objects.requireNonNull(videoListRepository);
                  Objects.requireNonNull(vodRecordRepository);
                  Objects.requireNonNull(startupPopupLoader);
                  Objects.requireNonNull(analytics);
                  Objects.requireNonNull(programRepository);
                  Objects.requireNonNull(playlistMerger);
                  // Argument order must match the StartupController constructor. Several
                  // parameters share the same kind of role, so a swap may still compile.
                  result = new StartupController(context, appScope, colorSchemeManager, userRepository, apiClient, vodRepository, videoListRepository, vodRecordRepository, startupPopupLoader, analytics, programRepository, playlistMerger, apiStatusHolder, connectivityManager);
                  break;
               }
               case 9: {
                  AppContextModule contextModule = component.contextProvider;
                  // Each call returns a new scope. Objects see the same scope only when
                  // appScopeProvider caches the result.
                  result = AppUtils2.newCoroutineScope(CoroutineContexts.withDispatcher(ViewModelFactories.createDefault(), AppDispatchers.io));
                  break;
               }
               case 10: {
                  PlatformAdapter moduleFactory = component.moduleFactory;
                  AppScope appScope = (AppScope) component.appScopeProvider.get();
                  ConfigSource configSource = (ConfigSource) component.configSourceProvider.get();
                  PrefsHolder prefs = (PrefsHolder) component.prefsHolderProvider.get();
                  Objects.requireNonNull(moduleFactory);
                  Objects.requireNonNull(appScope);
                  Objects.requireNonNull(configSource);
                  Objects.requireNonNull(prefs);
                  // ColorSchemeManager receives the scope from appScopeProvider, so it shares that
                  // scope only when the provider caches it.
                  result = new ColorSchemeManager(appScope, configSource, prefs);
                  break;
               }
               case 11: {
                  PoolFactory settings = component.settingsProvider;
                  Api api = (Api) component.apiProvider.get();
                  VodApi vodApi = (VodApi) component.vodApiProvider.get();
                  Objects.requireNonNull(settings);
                  Objects.requireNonNull(api);
                  Objects.requireNonNull(vodApi);
                  result = new ConfigSource(vodApi, api);
                  break;
               }
               case 12: {
                  AppContextModule contextModule = component.contextProvider;
                  // Uses vodRetrofitProvider, not apiRetrofitProvider, so VodApi talks to the base
                  // URL configured for that Retrofit.
                  Retrofit retrofit = (Retrofit) component.vodRetrofitProvider.get();
                  Objects.requireNonNull(retrofit);
                  Object created = retrofit.create(VodApi.class);
                  Objects.requireNonNull(created);
                  result = (VodApi) created;
                  break;
               }
               case 13: {
                  // Built the same way as the Api Retrofit except for the base URL. A change to
                  // the Gson options has to be made in both places.
                  OkHttpClient client = OkHttpClientFactory.createHttpClient(component.contextProvider);
                  Retrofit.Builder builder = new Retrofit.Builder().baseUrl("https://vod.streaming.example/");
                  GsonOptions options = new GsonOptions();
                  options.depth = 5;
                  options.applyDefaults();
                  options.register(new AdapterFactory());
                  result = builder.addConverterFactory(GsonConverterFactory.create(new GsonInstance(options))).client(client).build();
                  Objects.requireNonNull(result);
                  break;
               }
               case 14: {
                  PlatformAdapter moduleFactory = component.moduleFactory;
                  ApiHolder apiHolder = (ApiHolder) component.apiHolderProvider.get();
                  SuspendActionRunner suspendActionRunner = (SuspendActionRunner) component.suspendActionRunnerProvider.get();
                  PrefsHolder prefsHolder = (PrefsHolder) component.prefsHolderProvider.get();
                  Objects.requireNonNull(moduleFactory);
                  Objects.requireNonNull(apiHolder);
                  Objects.requireNonNull(suspendActionRunner);
                  Objects.requireNonNull(prefsHolder);
                  result = new UserRepository(apiHolder, suspendActionRunner, prefsHolder);
                  break;
               }
               case 15: {
                  PoolFactory settings = component.settingsProvider;
                  Api api = (Api) component.apiProvider.get();
                  Objects.requireNonNull(settings);
                  Objects.requireNonNull(api);
                  result = new ApiHolder(api);
                  break;
               }
               case 16: {
                  PoolFactory settings = component.settingsProvider;
                  ChannelDao channelDao = (ChannelDao) component.channelDaoProvider.get();
                  Objects.requireNonNull(settings);
                  Objects.requireNonNull(channelDao);
                  result = new SuspendActionRunner(channelDao);
                  break;
               }
               case 17: {
                  ImageKind dispatcherModule = component.dispatcherProvider;
                  AppDatabase database = (AppDatabase) component.databaseProvider.get();
                  Objects.requireNonNull(dispatcherModule);
                  Objects.requireNonNull(database);
                  result = database.videoDao();
                  PresenterHelper.checkNotNull(result);
                  break;
               }
               case 18: {
                  PlatformAdapter moduleFactory = component.moduleFactory;
                  AppScope appScope = (AppScope) component.appScopeProvider.get();
                  ChannelSource channelSource = (ChannelSource) component.channelSourceProvider.get();
                  CategoryApi categoryApi = (CategoryApi) component.categoryApiProvider.get();
                  GuideApi guideApi = (GuideApi) component.guideApiProvider.get();
                  Objects.requireNonNull(moduleFactory);
                  Objects.requireNonNull(appScope);
                  Objects.requireNonNull(channelSource);
                  Objects.requireNonNull(categoryApi);
                  Objects.requireNonNull(guideApi);
                  result = new ChannelRepository(appScope, channelSource, categoryApi, guideApi);
                  break;
               }
               case 19: {
                  PoolFactory settings = component.settingsProvider;
                  Api api = (Api) component.apiProvider.get();
                  Objects.requireNonNull(settings);
                  Objects.requireNonNull(api);
                  result = new ChannelSource(api);
                  break;
               }
               case 20: {
                  PoolFactory settings = component.settingsProvider;
                  Api api = (Api) component.apiProvider.get();
                  Objects.requireNonNull(settings);
                  Objects.requireNonNull(api);
                  result = new CategoryApi(api);
                  break;
               }
               case 21: {
                  PoolFactory settings = component.settingsProvider;
                  Api api = (Api) component.apiProvider.get();
                  Objects.requireNonNull(settings);
                  Objects.requireNonNull(api);
                  result = new GuideApi(api);
                  break;
               }
               case 22: {
                  PlatformAdapter moduleFactory = component.moduleFactory;
                  FavoritesRepository favoritesRepository = (FavoritesRepository) component.favoritesRepositoryProvider.get();
                  LocalVodRepository localVodRepository = (LocalVodRepository) component.localVodRepositoryProvider.get();
                  // metaSource comes straight from the component and is passed on without the null
                  // check the other arguments get.
                  TypedDelegate metaSource = component.createApi();
                  Objects.requireNonNull(moduleFactory);
                  Objects.requireNonNull(favoritesRepository);
                  Objects.requireNonNull(localVodRepository);
                  result = new VodRepository2(favoritesRepository, localVodRepository, metaSource);
                  break;
               }
               case 23: {
                  PoolFactory settings = component.settingsProvider;
                  VodApi vodApi = (VodApi) component.vodApiProvider.get();
                  Objects.requireNonNull(settings);
                  Objects.requireNonNull(vodApi);
                  result = new FavoritesRepository(vodApi);
                  break;
               }
               case 24: {
                  PoolFactory settings = component.settingsProvider;
                  VideoQueryBuilder queryBuilder = (VideoQueryBuilder) component.videoQueryBuilderProvider.get();
                  Objects.requireNonNull(settings);
                  Objects.requireNonNull(queryBuilder);
                  result = new LocalVodRepository(queryBuilder);
                  break;
               }
               case 25: {
                  ImageKind dispatcherModule = component.dispatcherProvider;
                  AppDatabase database = (AppDatabase) component.databaseProvider.get();
                  Objects.requireNonNull(dispatcherModule);
                  Objects.requireNonNull(database);
                  result = database.channelDao();
                  PresenterHelper.checkNotNull(result);
                  break;
               }
               case 26: {
                  PlatformAdapter moduleFactory = component.moduleFactory;
                  ScheduleRepository scheduleRepository = (ScheduleRepository) component.scheduleRepositoryProvider.get();
                  ValueHolder2 catchupRepository = (ValueHolder2) component.valueHolder2Provider.get();
                  UserRepository userRepository = (UserRepository) component.userRepositoryProvider.get();
                  Objects.requireNonNull(moduleFactory);
                  Objects.requireNonNull(scheduleRepository);
                  Objects.requireNonNull(catchupRepository);
                  Objects.requireNonNull(userRepository);
                  result = new VideoListRepository(scheduleRepository, catchupRepository, userRepository);
                  break;
               }
               case 27: {
                  PoolFactory settings = component.settingsProvider;
                  VodApi vodApi = (VodApi) component.vodApiProvider.get();
                  Api api = (Api) component.apiProvider.get();
                  Objects.requireNonNull(settings);
                  Objects.requireNonNull(vodApi);
                  Objects.requireNonNull(api);
                  result = new ScheduleRepository(vodApi, api);
                  break;
               }
               case 28: {
                  PoolFactory settings = component.settingsProvider;
                  SeriesDao seriesDao = (SeriesDao) component.seriesDaoProvider.get();
                  Objects.requireNonNull(settings);
                  Objects.requireNonNull(seriesDao);
                  result = new ValueHolder2(seriesDao);
                  break;
               }
               case 29: {
                  ImageKind dispatcherModule = component.dispatcherProvider;
                  AppDatabase database = (AppDatabase) component.databaseProvider.get();
                  Objects.requireNonNull(dispatcherModule);
                  Objects.requireNonNull(database);
                  result = database.collectionDao();
                  PresenterHelper.checkNotNull(result);
                  break;
               }
               case 30: {
                  PlatformAdapter moduleFactory = component.moduleFactory;
                  CategorySource categorySource = (CategorySource) component.categorySourceProvider.get();
                  VideoDao videoDao = (VideoDao) component.videoDaoProvider.get();
                  PrefsHolder prefsHolder = (PrefsHolder) component.prefsHolderProvider.get();
                  Objects.requireNonNull(moduleFactory);
                  Objects.requireNonNull(categorySource);
                  Objects.requireNonNull(videoDao);
                  Objects.requireNonNull(prefsHolder);
                  result = new VodRepository3(categorySource, videoDao, prefsHolder);
                  break;
               }
               case 31: {
                  PoolFactory settings = component.settingsProvider;
                  VodApi vodApi = (VodApi) component.vodApiProvider.get();
                  Objects.requireNonNull(settings);
                  Objects.requireNonNull(vodApi);
                  result = new CategorySource(vodApi);
                  break;
               }
               case 32: {
                  PoolFactory settings = component.settingsProvider;
                  FavoriteDao favoriteDao = (FavoriteDao) component.favoriteDaoProvider.get();
                  VideoQueryBuilder queryBuilder = (VideoQueryBuilder) component.videoQueryBuilderProvider.get();
                  Objects.requireNonNull(settings);
                  Objects.requireNonNull(favoriteDao);
                  Objects.requireNonNull(queryBuilder);
                  result = new VideoDao(favoriteDao, queryBuilder);
                  break;
               }
               case 33: {
                  ImageKind dispatcherModule = component.dispatcherProvider;
                  AppDatabase database = (AppDatabase) component.databaseProvider.get();
                  Objects.requireNonNull(dispatcherModule);
                  Objects.requireNonNull(database);
                  result = database.searchDao();
                  PresenterHelper.checkNotNull(result);
                  break;
               }
               case 34: {
                  PlatformAdapter moduleFactory = component.moduleFactory;
                  StartupPopupController controller = (StartupPopupController) component.startupPopupControllerProvider.get();
                  PrefsHolder prefs = (PrefsHolder) component.prefsHolderProvider.get();
                  Objects.requireNonNull(moduleFactory);
                  Objects.requireNonNull(controller);
                  Objects.requireNonNull(prefs);
                  result = new StartupPopupLoader2(controller, prefs);
                  break;
               }
               case 35: {
                  PoolFactory settings = component.settingsProvider;
                  Api api = (Api) component.apiProvider.get();
                  Objects.requireNonNull(settings);
                  Objects.requireNonNull(api);
                  result = new StartupPopupController(api);
                  break;
               }
               case 36: {
                  PlatformAdapter moduleFactory = component.moduleFactory;
                  PlanApi planApi = (PlanApi) component.planApiProvider.get();
                  Objects.requireNonNull(moduleFactory);
                  Objects.requireNonNull(planApi);
                  result = new PlanManager(planApi);
                  break;
               }
               case 37: {
                  PoolFactory settings = component.settingsProvider;
                  Api api = (Api) component.apiProvider.get();
                  Objects.requireNonNull(settings);
                  Objects.requireNonNull(api);
                  result = new PlanApi(api);
                  break;
               }
               case 38: {
                  PlatformAdapter moduleFactory = component.moduleFactory;
                  PlaylistSource playlistSource = (PlaylistSource) component.playlistSourceProvider.get();
                  PlaylistSource programSource = (PlaylistSource) component.playlistSourceProvider.get();
                  Objects.requireNonNull(moduleFactory);
                  Objects.requireNonNull(playlistSource);
                  Objects.requireNonNull(programSource);
                  result = new PlaylistMerger(playlistSource, programSource);
                  break;
               }
               case 39: {
                  PoolFactory settings = component.settingsProvider;
                  Api api = (Api) component.apiProvider.get();
                  Objects.requireNonNull(settings);
                  Objects.requireNonNull(api);
                  result = new PlaylistSource(api);
                  break;
               }
               case 40: {
                  PlatformAdapter moduleFactory = component.moduleFactory;
                  PoolFactory settings = component.settingsProvider;
                  Api api = (Api) component.apiProvider.get();
                  Objects.requireNonNull(settings);
                  Objects.requireNonNull(api);
                  // As in the StartupController case, a fresh ChildFocusListener is created for
                  // each BonusViewModelSource.
                  ChildFocusListener apiStatusHolder = new ChildFocusListener(api, (byte) 13);
                  Analytics2 analytics = (Analytics2) component.analyticsProvider.get();
                  UserRepository userRepository = (UserRepository) component.userRepositoryProvider.get();
                  ApiClient apiClient = (ApiClient) component.apiClientProvider.get();
                  VodRepository2 browseRepository = (VodRepository2) component.vodRepository2Provider.get();
                  Objects.requireNonNull(moduleFactory);
                  Objects.requireNonNull(analytics);
                  Objects.requireNonNull(userRepository);
                  Objects.requireNonNull(apiClient);
                  Objects.requireNonNull(browseRepository);
                  result = new BonusViewModelSource(apiStatusHolder, analytics, userRepository, apiClient, browseRepository);
                  break;
               }
               case 41: {
                  PlatformAdapter moduleFactory = component.moduleFactory;
                  VodMetaSource metaSource = (VodMetaSource) component.vodMetaSourceProvider.get();
                  LocalVodRepository localVodRepository = (LocalVodRepository) component.localVodRepositoryProvider.get();
                  Objects.requireNonNull(moduleFactory);
                  Objects.requireNonNull(metaSource);
                  Objects.requireNonNull(localVodRepository);
                  result = new VodRepository(metaSource, localVodRepository);
                  break;
               }
               case 42: {
                  PoolFactory settings = component.settingsProvider;
                  VodApi vodApi = (VodApi) component.vodApiProvider.get();
                  Objects.requireNonNull(settings);
                  Objects.requireNonNull(vodApi);
                  result = new VodMetaSource(vodApi);
                  break;
               }
               case 43: {
                  PlatformAdapter moduleFactory = component.moduleFactory;
                  RemoteApiHolder remoteApiHolder = (RemoteApiHolder) component.remoteApiHolderProvider.get();
                  Objects.requireNonNull(moduleFactory);
                  Objects.requireNonNull(remoteApiHolder);
                  result = new DeviceRepository(remoteApiHolder);
                  break;
               }
               case 44: {
                  PoolFactory settings = component.settingsProvider;
                  Api api = (Api) component.apiProvider.get();
                  Objects.requireNonNull(settings);
                  Objects.requireNonNull(api);
                  result = new RemoteApiHolder(api);
                  break;
               }
               case 45: {
                  PlatformAdapter moduleFactory = component.moduleFactory;
                  FavoritesRepository favoritesRepository = (FavoritesRepository) component.favoritesRepositoryProvider.get();
                  LocalVodRepository localVodRepository = (LocalVodRepository) component.localVodRepositoryProvider.get();
                  Objects.requireNonNull(moduleFactory);
                  Objects.requireNonNull(favoritesRepository);
                  Objects.requireNonNull(localVodRepository);
                  result = new ContentMerger(favoritesRepository, localVodRepository);
                  break;
               }
               case 46: {
                  PlatformAdapter moduleFactory = component.moduleFactory;
                  Context context = component.storageProvider.context;
                  AppScope appScope = (AppScope) component.appScopeProvider.get();
                  DownloadRepository downloadRepository = (DownloadRepository) component.downloadRepositoryProvider.get();
                  VodApiHolder vodApiHolder = (VodApiHolder) component.vodApiHolderProvider.get();
                  PrefsHolder prefsHolder = (PrefsHolder) component.prefsHolderProvider.get();
                  UserRepository userRepository = (UserRepository) component.userRepositoryProvider.get();
                  Objects.requireNonNull(moduleFactory);
                  Objects.requireNonNull(appScope);
                  Objects.requireNonNull(downloadRepository);
                  Objects.requireNonNull(vodApiHolder);
                  Objects.requireNonNull(prefsHolder);
                  Objects.requireNonNull(userRepository);
                  result = new SyncRepository(context, appScope, downloadRepository, vodApiHolder, prefsHolder, userRepository);
                  break;
               }
               case 47: {
                  PoolFactory settings = component.settingsProvider;
                  DefaultDao downloadDao = (DefaultDao) component.defaultDaoProvider.get();
                  Objects.requireNonNull(settings);
                  Objects.requireNonNull(downloadDao);
                  result = new DownloadRepository(downloadDao);
                  break;
               }
               case 48: {
                  ImageKind dispatcherModule = component.dispatcherProvider;
                  AppDatabase database = (AppDatabase) component.databaseProvider.get();
                  Objects.requireNonNull(dispatcherModule);
                  Objects.requireNonNull(database);
                  result = database.tokenDao();
                  PresenterHelper.checkNotNull(result);
                  break;
               }
               case 49: {
                  PoolFactory settings = component.settingsProvider;
                  Context context = component.storageProvider.context;
                  VodApi vodApi = (VodApi) component.vodApiProvider.get();
                  Objects.requireNonNull(settings);
                  Objects.requireNonNull(vodApi);
                  result = new VodApiHolder(context, vodApi);
                  break;
               }
               default:
                  // An index outside 0..49 means the component and this table disagree. The error
                  // carries the offending index.
                  throw new AssertionError(index);
            }
            return result;
         }
         default: {
            BaseViewModel viewModel;
            switch (index) {
               // View models are built with dependencies passed directly, in the order the
               // constructors declare.
               case 0: {
                  Analytics2 analytics = (Analytics2) component.analyticsProvider.get();
                  UserRepository userRepository = (UserRepository) component.userRepositoryProvider.get();
                  VodRepository2 vodRepository2 = (VodRepository2) component.vodRepository2Provider.get();
                  VodRepository vodRepository = (VodRepository) component.vodRepositoryProvider.get();
                  viewModel = new HomeViewModel(analytics, userRepository, vodRepository2, vodRepository);
                  break;
               }
               case 1: {
                  Objects.requireNonNull((UserRepository) component.userRepositoryProvider.get());
                  viewModel = new EmptyViewModel();
                  TaggedCallback callback = new TaggedCallback((byte) 20);
                  new CallbackHolder(callback);
                  break;
               }
               case 2: {
                  DeviceSource deviceSource = (DeviceSource) component.deviceSourceProvider.get();
                  viewModel = new DeviceViewModel(deviceSource);
                  break;
               }
               case 3: {
                  AppController appController = (AppController) component.appControllerProvider.get();
                  VodRepository3 vodRepository3 = (VodRepository3) component.vodRepository3Provider.get();
                  viewModel = new CatalogViewModel(appController, vodRepository3);
                  break;
               }
               case 4: {
                  AppController appController = (AppController) component.appControllerProvider.get();
                  ApiClient apiClient = (ApiClient) component.apiClientProvider.get();
                  ContentMerger contentMerger = (ContentMerger) component.contentMergerProvider.get();
                  viewModel = new ContentViewModel(appController, apiClient, contentMerger);
                  break;
               }
               case 5: {
                  UserRepository userRepository = (UserRepository) component.userRepositoryProvider.get();
                  AppController appController = (AppController) component.appControllerProvider.get();
                  PlaylistMerger playlistMerger = (PlaylistMerger) component.playlistMergerProvider.get();
                  viewModel = new PlaylistViewModel(userRepository, appController, playlistMerger);
                  break;
               }
               case 6: {
                  AppController appController = (AppController) component.appControllerProvider.get();
                  VodRepository2 vodRepository2 = (VodRepository2) component.vodRepository2Provider.get();
                  ApiClient apiClient = (ApiClient) component.apiClientProvider.get();
                  // getSystemService may return null, so it is checked before the cast. The
                  // application context keeps the manager independent of any Activity.
                  Object systemService = component.storageProvider.context.getApplicationContext().getSystemService("connectivity");
                  Objects.requireNonNull(systemService);
                  ConnectivityManager connectivityManager = (ConnectivityManager) systemService;
                  StartupPopupLoader2 startupPopupLoader = (StartupPopupLoader2) component.startupPopupLoaderProvider.get();
                  Analytics2 analytics = (Analytics2) component.analyticsProvider.get();
                  viewModel = new ConnectivityViewModel(appController, vodRepository2, apiClient, connectivityManager, startupPopupLoader, analytics);
                  break;
               }
               case 7: {
                  VideoListRepository videoListRepository = (VideoListRepository) component.videoListRepositoryProvider.get();
                  VodRepository vodRepository = (VodRepository) component.vodRepositoryProvider.get();
                  VodRepository2 vodRepository2 = (VodRepository2) component.vodRepository2Provider.get();
                  ApiClient apiClient = (ApiClient) component.apiClientProvider.get();
                  viewModel = new VideoListViewModel(videoListRepository, vodRepository, vodRepository2, apiClient);
                  break;
               }
               case 8: {
                  BonusDataSource bonusDataSource = (BonusDataSource) component.bonusDataSourceProvider.get();
                  AppController appController = (AppController) component.appControllerProvider.get();
                  ApiClient apiClient = (ApiClient) component.apiClientProvider.get();
                  UserRepository userRepository = (UserRepository) component.userRepositoryProvider.get();
                  viewModel = new BonusViewModel(bonusDataSource, appController, apiClient, userRepository);
                  break;
               }
               case 9: {
                  VodRepository3 vodRepository3 = (VodRepository3) component.vodRepository3Provider.get();
                  ApiClient apiClient = (ApiClient) component.apiClientProvider.get();
                  VodRepository2 vodRepository2 = (VodRepository2) component.vodRepository2Provider.get();
                  viewModel = new CategoryViewModel(vodRepository3, apiClient, vodRepository2);
                  break;
               }
               case 10: {
                  AppController appController = (AppController) component.appControllerProvider.get();
                  UserRepository userRepository = (UserRepository) component.userRepositoryProvider.get();
                  Analytics2 analytics = (Analytics2) component.analyticsProvider.get();
                  ApiClient apiClient = (ApiClient) component.apiClientProvider.get();
                  VodRepository2 vodRepository2 = (VodRepository2) component.vodRepository2Provider.get();
                  viewModel = new ProfileViewModel(appController, userRepository, analytics, apiClient, vodRepository2);
                  break;
               }
               case 11: {
                  AppController appController = (AppController) component.appControllerProvider.get();
                  ApiClient apiClient = (ApiClient) component.apiClientProvider.get();
                  ProgramRepository programRepository = (ProgramRepository) component.programRepositoryProvider.get();
                  Analytics2 analytics = (Analytics2) component.analyticsProvider.get();
                  viewModel = new ProgramViewModel(appController, apiClient, programRepository, analytics);
                  break;
               }
               case 12: {
                  VodRepository vodRepository = (VodRepository) component.vodRepositoryProvider.get();
                  ContentMerger contentMerger = (ContentMerger) component.contentMergerProvider.get();
                  AppController appController = (AppController) component.appControllerProvider.get();
                  ApiClient apiClient = (ApiClient) component.apiClientProvider.get();
                  SyncSource syncSource = (SyncSource) component.syncSourceProvider.get();
                  Analytics2 analytics = (Analytics2) component.analyticsProvider.get();
                  viewModel = new VodViewModel(vodRepository, contentMerger, appController, apiClient, syncSource, analytics);
                  break;
               }
               default:
                  // An index outside 0..12 means the view-model table and the component disagree.
                  throw new AssertionError(index);
            }
            return viewModel;
         }
      }
   }
}
