/*
 * Builds the objects of the app's dependency graph on demand: kind 0 selects among fifty
 * dependency recipes (HTTP clients, Retrofit APIs, the Room database and its DAOs, repositories
 * and controllers), and any other kind selects among the view-model recipes. Each get() pulls its
 * inputs from the other providers held on the shared AppComponent, so asking for a top-level
 * object such as StartupController cascades through every provider beneath it. The component, kind
 * and index are fixed at construction, so an instance always runs the same recipe. Recipes that
 * call a constructor make a new object on every get(); whether inputs are reused depends on the
 * component's providers.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;

import androidx.lifecycle.ViewModel;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.google.gson.GsonBuilder;

import dagger.internal.Preconditions;

import java.util.Objects;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import ua.lormelor.androidtv.viewmodels.FilterViewModel;
import ua.lormelor.androidtv.viewmodels.HistoryViewModel;
import ua.lormelor.common.local.AppDatabase;
import ua.lormelor.common.network.Backend;
import ua.lormelor.common.network.VodApi;
import ua.lormelor.common.remote.Api;
import ua.lormelor.common.viewmodels.DeviceLimitViewModel;

public final class ComponentProvider implements Provider {
   /**
    * Chooses the branch in get(): 0 runs the dependency recipes, and any other value runs the
    * view-model recipes.
    */
   public final byte kind;
   public final AppComponent component;
   /**
    * Recipe number within the branch; the constructor narrows the int to a byte, so only 0..127
    * keep their value, and every recipe here uses 0..49.
    */
   public final byte index;

   public ComponentProvider(AppComponent component, int index, byte kind) {
      this.kind = kind;
      this.component = component;
      this.index = (byte) index;
   }

   @Override
   public final Object get() {
      byte kind = this.kind;
      byte index = this.index;
      AppComponent component = this.component;
      switch (kind) {
         case 0: {
            // Dependency recipes share one pattern: fetch inputs from the component's providers,
            // requireNonNull each, then construct; a null from any provider throws
            // NullPointerException before construction, and the value is returned after the
            // switch.
            Object result;
            switch (index) {
               case 0: {
                  Object moduleFactory = component.moduleFactory;
                  ProgramsRepo programsRepo = (ProgramsRepo) component.programsRepoProvider.get();
                  ProgramCache cacheStore = (ProgramCache) component.cacheStoreProvider.get();
                  PrefsHolder prefsHolder = (PrefsHolder) component.prefsHolderProvider.get();
                  Objects.requireNonNull(moduleFactory);
                  Objects.requireNonNull(programsRepo);
                  Objects.requireNonNull(cacheStore);
                  Objects.requireNonNull(prefsHolder);
                  // ProgramRepository combines the programs source, the program cache and the
                  // preferences holder, in that constructor order.
                  result = new ProgramRepository(programsRepo, cacheStore, prefsHolder);
                  break;
               }
               case 1: {
                  Object settings = component.settingsProvider;
                  Api api = (Api) component.apiProvider.get();
                  Objects.requireNonNull(settings);
                  Objects.requireNonNull(api);
                  // ProgramsRepo wraps only the Api taken from apiProvider.
                  result = new ProgramsRepo(api);
                  break;
               }
               case 2: {
                  Object contextModule = component.contextProvider;
                  Retrofit retrofit = (Retrofit) component.apiRetrofitProvider.get();
                  Objects.requireNonNull(retrofit);
                  // Retrofit.create returns a proxy whose methods turn calls on the Api interface
                  // into HTTP requests against the base URL of the Retrofit from
                  // apiRetrofitProvider.
                  Object created = retrofit.create(Api.class);
                  Objects.requireNonNull(created);
                  result = (Api) created;
                  break;
               }
               case 3: {
                  // This recipe and case 13 build Retrofit instances the same way, each with its
                  // own OkHttp client from the context module, and differ only in the base URL.
                  OkHttpClient client = OkHttpClientFactory.createHttpClient(component.contextProvider);
                  // Retrofit.Builder.baseUrl throws IllegalArgumentException unless the URL's path
                  // ends in a slash, so whatever Backend.url returns has to keep that trailing
                  // slash.
                  Retrofit.Builder builder = new Retrofit.Builder().baseUrl(Backend.url("https://api.streaming.example/"));
                  // Gson with its defaults (no naming policy, no date format). Keep new settings
                  // above the create() call.
                  GsonBuilder options = new GsonBuilder();
                  // Gson's converter accepts every type, so any converter factory that must take
                  // priority has to be added before this one; Retrofit asks factories in the order
                  // they were added.
                  result = builder.addConverterFactory(GsonConverterFactory.create(options.create())).client(client).build();
                  Objects.requireNonNull(result);
                  break;
               }
               case 4: {
                  Object settings = component.settingsProvider;
                  ProgramDao cacheBackend = (ProgramDao) component.cacheBackendProvider.get();
                  Objects.requireNonNull(settings);
                  Objects.requireNonNull(cacheBackend);
                  // A new ProgramCache is made on each get(); whether one instance is shared is
                  // decided by cacheStoreProvider.
                  result = new ProgramCache();
                  break;
               }
               case 5: {
                  Object dispatcherModule = component.dispatcherProvider;
                  AppDatabase database = (AppDatabase) component.databaseProvider.get();
                  Objects.requireNonNull(dispatcherModule);
                  Objects.requireNonNull(database);
                  // DAO recipes (this and cases 17, 25, 29, 33 and 48) return objects obtained
                  // from the AppDatabase; checkNotNullFromProvides throws NullPointerException if
                  // the database hands back null.
                  result = database.programDao();
                  Preconditions.checkNotNullFromProvides(result);
                  break;
               }
               case 6: {
                  Object contextModule = component.contextProvider;
                  // The file name fixes where the data lives on disk; a different name would open
                  // a new, empty database.
                  RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(component.storageProvider, AppDatabase.class, "app_lormelor_db");
                  // Set before build(), which reads the builder's state; main-thread queries stay
                  // disallowed (Room's default).
                  builder.fallbackToDestructiveMigration();
                  // With destructive fallback, a schema version that has no migration path makes
                  // Room drop and recreate all tables, discarding stored rows, instead of throwing
                  // at open time.
                  result = (AppDatabase) builder.build();
                  break;
               }
               case 7: {
                  Object settings = component.settingsProvider;
                  Context context = component.storageProvider;
                  Objects.requireNonNull(settings);
                  // Mode 0 is Context.MODE_PRIVATE, so the file is private to this app; the file
                  // name has to stay stable or previously saved settings are no longer found.
                  SharedPreferences preferences = context.getSharedPreferences("lormelor.preferences", 0);
                  result = new PrefsHolder(Objects.requireNonNull(preferences));
                  break;
               }
               case 8: {
                  Object moduleFactory = component.moduleFactory;
                  Context storage = component.storageProvider;
                  Context context = storage;
                  // StartupController needs twelve provider lookups (eleven passed in, plus the
                  // Api used for StartupService), so requesting it forces construction of each of
                  // those objects first.
                  CoroutineScope appScope = (CoroutineScope) component.appScopeProvider.get();
                  ColorSchemeManager colorSchemeManager = (ColorSchemeManager) component.colorSchemeManagerProvider.get();
                  UserRepository userRepository = (UserRepository) component.userRepositoryProvider.get();
                  ChannelRepository apiClient = (ChannelRepository) component.apiClientProvider.get();
                  VodRepository2 vodRepository = (VodRepository2) component.vodRepository2Provider.get();
                  VideoListRepository videoListRepository = (VideoListRepository) component.videoListRepositoryProvider.get();
                  VodRepository3 vodRecordRepository = (VodRepository3) component.vodRepository3Provider.get();
                  StartupPopupLoader2 startupPopupLoader = (StartupPopupLoader2) component.startupPopupLoaderProvider.get();
                  PlanCache analytics = (PlanCache) component.analyticsProvider.get();
                  ProgramRepository programRepository = (ProgramRepository) component.programRepositoryProvider.get();
                  PlaylistMerger playlistMerger = (PlaylistMerger) component.playlistMergerProvider.get();
                  Object settings = component.settingsProvider;
                  Api api = (Api) component.apiProvider.get();
                  Objects.requireNonNull(settings);
                  Objects.requireNonNull(api);
                  // A new StartupService is created on every call, so StartupController never
                  // shares this instance with other objects built here.
                  StartupService apiStatusHolder = new StartupService(api);
                  // The "connectivity" lookup is the CONNECTIVITY_SERVICE on the application
                  // context, which keeps the manager from holding a shorter-lived context;
                  // requireNonNull throws if the service is missing.
                  Object systemService = storage.getApplicationContext().getSystemService("connectivity");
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
                  // The plain context passed first is the storage Context itself, while the
                  // connectivity manager came from its application context.
                  result = new StartupController(context, appScope, colorSchemeManager, userRepository, apiClient, vodRepository, videoListRepository, vodRecordRepository, startupPopupLoader, analytics, programRepository, playlistMerger, apiStatusHolder, connectivityManager);
                  break;
               }
               case 9: {
                  Object contextModule = component.contextProvider;
                  // SupervisorJob(null) has no parent, so nothing outside cancels it, and one
                  // failing child coroutine does not cancel the scope or its siblings;
                  // Dispatchers.IO runs the work on the shared blocking-I/O pool.
                  result = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO()));
                  break;
               }
               case 10: {
                  Object moduleFactory = component.moduleFactory;
                  CoroutineScope appScope = (CoroutineScope) component.appScopeProvider.get();
                  ConfigSource configSource = (ConfigSource) component.configSourceProvider.get();
                  PrefsHolder prefs = (PrefsHolder) component.prefsHolderProvider.get();
                  Objects.requireNonNull(moduleFactory);
                  Objects.requireNonNull(appScope);
                  Objects.requireNonNull(configSource);
                  Objects.requireNonNull(prefs);
                  // ColorSchemeManager gets the app scope, the config source and preferences, so
                  // its background work runs in whatever scope appScopeProvider supplies.
                  result = new ColorSchemeManager(appScope, configSource, prefs);
                  break;
               }
               case 11: {
                  Object settings = component.settingsProvider;
                  Api api = (Api) component.apiProvider.get();
                  VodApi vodApi = (VodApi) component.vodApiProvider.get();
                  Objects.requireNonNull(settings);
                  Objects.requireNonNull(api);
                  Objects.requireNonNull(vodApi);
                  // ConfigSource takes vodApi first and api second, the reverse of the order in
                  // which they are fetched above.
                  result = new ConfigSource(vodApi, api);
                  break;
               }
               case 12: {
                  Object contextModule = component.contextProvider;
                  // Same as case 2 but for VodApi, using the Retrofit from vodRetrofitProvider.
                  Retrofit retrofit = (Retrofit) component.vodRetrofitProvider.get();
                  Objects.requireNonNull(retrofit);
                  Object created = retrofit.create(VodApi.class);
                  Objects.requireNonNull(created);
                  result = (VodApi) created;
                  break;
               }
               case 13: {
                  OkHttpClient client = OkHttpClientFactory.createHttpClient(component.contextProvider);
                  Retrofit.Builder builder = new Retrofit.Builder().baseUrl(Backend.url("https://vod.streaming.example/"));
                  GsonBuilder options = new GsonBuilder();
                  // Gson here also uses its defaults; the converter-order rule from case 3 applies
                  // to this builder too.
                  result = builder.addConverterFactory(GsonConverterFactory.create(options.create())).client(client).build();
                  Objects.requireNonNull(result);
                  break;
               }
               case 14: {
                  Object moduleFactory = component.moduleFactory;
                  ApiHolder apiHolder = (ApiHolder) component.apiHolderProvider.get();
                  SuspendActionRunner suspendActionRunner = (SuspendActionRunner) component.suspendActionRunnerProvider.get();
                  PrefsHolder prefsHolder = (PrefsHolder) component.prefsHolderProvider.get();
                  Objects.requireNonNull(moduleFactory);
                  Objects.requireNonNull(apiHolder);
                  Objects.requireNonNull(suspendActionRunner);
                  Objects.requireNonNull(prefsHolder);
                  // UserRepository receives the ApiHolder, the SuspendActionRunner and preferences
                  // in that order; these are the types that cases 15, 16 and 7 construct.
                  result = new UserRepository(apiHolder, suspendActionRunner, prefsHolder);
                  break;
               }
               case 15: {
                  Object settings = component.settingsProvider;
                  Api api = (Api) component.apiProvider.get();
                  Objects.requireNonNull(settings);
                  Objects.requireNonNull(api);
                  // ApiHolder wraps the Api from apiProvider.
                  result = new ApiHolder(api);
                  break;
               }
               case 16: {
                  Object settings = component.settingsProvider;
                  ChannelDao channelDao = (ChannelDao) component.channelDaoProvider.get();
                  Objects.requireNonNull(settings);
                  Objects.requireNonNull(channelDao);
                  // SuspendActionRunner is built over the channel DAO.
                  result = new SuspendActionRunner(channelDao);
                  break;
               }
               case 17: {
                  Object dispatcherModule = component.dispatcherProvider;
                  AppDatabase database = (AppDatabase) component.databaseProvider.get();
                  Objects.requireNonNull(dispatcherModule);
                  Objects.requireNonNull(database);
                  // Same DAO pattern as case 5, returning the database's video DAO.
                  result = database.videoDao();
                  Preconditions.checkNotNullFromProvides(result);
                  break;
               }
               case 18: {
                  Object moduleFactory = component.moduleFactory;
                  CoroutineScope appScope = (CoroutineScope) component.appScopeProvider.get();
                  ChannelSource channelSource = (ChannelSource) component.channelSourceProvider.get();
                  CategoryApi categoryApi = (CategoryApi) component.categoryApiProvider.get();
                  GuideApi guideApi = (GuideApi) component.guideApiProvider.get();
                  Objects.requireNonNull(moduleFactory);
                  Objects.requireNonNull(appScope);
                  Objects.requireNonNull(channelSource);
                  Objects.requireNonNull(categoryApi);
                  Objects.requireNonNull(guideApi);
                  // ChannelRepository receives the app scope plus ChannelSource, CategoryApi and
                  // GuideApi, the same types that cases 19, 20 and 21 build around the Api.
                  result = new ChannelRepository(appScope, channelSource, categoryApi, guideApi);
                  break;
               }
               case 19: {
                  Object settings = component.settingsProvider;
                  Api api = (Api) component.apiProvider.get();
                  Objects.requireNonNull(settings);
                  Objects.requireNonNull(api);
                  // Cases 19, 20 and 21 each wrap the same Api from apiProvider in a different
                  // source type.
                  result = new ChannelSource(api);
                  break;
               }
               case 20: {
                  Object settings = component.settingsProvider;
                  Api api = (Api) component.apiProvider.get();
                  Objects.requireNonNull(settings);
                  Objects.requireNonNull(api);
                  result = new CategoryApi(api);
                  break;
               }
               case 21: {
                  Object settings = component.settingsProvider;
                  Api api = (Api) component.apiProvider.get();
                  Objects.requireNonNull(settings);
                  Objects.requireNonNull(api);
                  result = new GuideApi(api);
                  break;
               }
               case 22: {
                  Object moduleFactory = component.moduleFactory;
                  FavoritesRepository favoritesRepository = (FavoritesRepository) component.favoritesRepositoryProvider.get();
                  LocalVodRepository localVodRepository = (LocalVodRepository) component.localVodRepositoryProvider.get();
                  // metaSource comes from component.createApi(), called on every get() of this
                  // recipe instead of going through a provider field.
                  ConfigSource metaSource = component.createApi();
                  Objects.requireNonNull(moduleFactory);
                  Objects.requireNonNull(favoritesRepository);
                  Objects.requireNonNull(localVodRepository);
                  // Constructor order is favorites, local VOD, then meta source.
                  result = new VodRepository2(favoritesRepository, localVodRepository, metaSource);
                  break;
               }
               case 23: {
                  Object settings = component.settingsProvider;
                  VodApi vodApi = (VodApi) component.vodApiProvider.get();
                  Objects.requireNonNull(settings);
                  Objects.requireNonNull(vodApi);
                  // FavoritesRepository talks to the VOD API only.
                  result = new FavoritesRepository(vodApi);
                  break;
               }
               case 24: {
                  Object settings = component.settingsProvider;
                  VideoQueryBuilder queryBuilder = (VideoQueryBuilder) component.videoQueryBuilderProvider.get();
                  Objects.requireNonNull(settings);
                  Objects.requireNonNull(queryBuilder);
                  // LocalVodRepository is built from the video query builder alone.
                  result = new LocalVodRepository(queryBuilder);
                  break;
               }
               case 25: {
                  Object dispatcherModule = component.dispatcherProvider;
                  AppDatabase database = (AppDatabase) component.databaseProvider.get();
                  Objects.requireNonNull(dispatcherModule);
                  Objects.requireNonNull(database);
                  // Same DAO pattern, returning the channel DAO.
                  result = database.channelDao();
                  Preconditions.checkNotNullFromProvides(result);
                  break;
               }
               case 26: {
                  Object moduleFactory = component.moduleFactory;
                  ScheduleRepository scheduleRepository = (ScheduleRepository) component.scheduleRepositoryProvider.get();
                  ValueHolder2 catchupRepository = (ValueHolder2) component.valueHolder2Provider.get();
                  UserRepository userRepository = (UserRepository) component.userRepositoryProvider.get();
                  Objects.requireNonNull(moduleFactory);
                  Objects.requireNonNull(scheduleRepository);
                  Objects.requireNonNull(catchupRepository);
                  Objects.requireNonNull(userRepository);
                  // VideoListRepository combines the schedule repository, the ValueHolder2 held
                  // under valueHolder2Provider, and the user repository.
                  result = new VideoListRepository(scheduleRepository, catchupRepository, userRepository);
                  break;
               }
               case 27: {
                  Object settings = component.settingsProvider;
                  VodApi vodApi = (VodApi) component.vodApiProvider.get();
                  Api api = (Api) component.apiProvider.get();
                  Objects.requireNonNull(settings);
                  Objects.requireNonNull(vodApi);
                  Objects.requireNonNull(api);
                  // ScheduleRepository takes vodApi then api, matching the order in which they are
                  // fetched.
                  result = new ScheduleRepository(vodApi, api);
                  break;
               }
               case 28: {
                  Object settings = component.settingsProvider;
                  SeriesDao seriesDao = (SeriesDao) component.seriesDaoProvider.get();
                  Objects.requireNonNull(settings);
                  Objects.requireNonNull(seriesDao);
                  // ValueHolder2 is built over the series DAO.
                  result = new ValueHolder2(seriesDao);
                  break;
               }
               case 29: {
                  Object dispatcherModule = component.dispatcherProvider;
                  AppDatabase database = (AppDatabase) component.databaseProvider.get();
                  Objects.requireNonNull(dispatcherModule);
                  Objects.requireNonNull(database);
                  // Same DAO pattern, returning the collection DAO.
                  result = database.collectionDao();
                  Preconditions.checkNotNullFromProvides(result);
                  break;
               }
               case 30: {
                  Object moduleFactory = component.moduleFactory;
                  CategorySource categorySource = (CategorySource) component.categorySourceProvider.get();
                  VodSearchRepository videoDao = (VodSearchRepository) component.videoDaoProvider.get();
                  PrefsHolder prefsHolder = (PrefsHolder) component.prefsHolderProvider.get();
                  Objects.requireNonNull(moduleFactory);
                  Objects.requireNonNull(categorySource);
                  Objects.requireNonNull(videoDao);
                  Objects.requireNonNull(prefsHolder);
                  // VodRepository3 receives the category source, the VodSearchRepository held
                  // under videoDaoProvider, and preferences.
                  result = new VodRepository3(categorySource, videoDao, prefsHolder);
                  break;
               }
               case 31: {
                  Object settings = component.settingsProvider;
                  VodApi vodApi = (VodApi) component.vodApiProvider.get();
                  Objects.requireNonNull(settings);
                  Objects.requireNonNull(vodApi);
                  // CategorySource wraps the VOD API.
                  result = new CategorySource(vodApi);
                  break;
               }
               case 32: {
                  Object settings = component.settingsProvider;
                  FavoriteDao favoriteDao = (FavoriteDao) component.favoriteDaoProvider.get();
                  VideoQueryBuilder queryBuilder = (VideoQueryBuilder) component.videoQueryBuilderProvider.get();
                  Objects.requireNonNull(settings);
                  Objects.requireNonNull(favoriteDao);
                  Objects.requireNonNull(queryBuilder);
                  // VodSearchRepository combines the favorite DAO with the same query-builder
                  // provider used by case 24.
                  result = new VodSearchRepository(favoriteDao, queryBuilder);
                  break;
               }
               case 33: {
                  Object dispatcherModule = component.dispatcherProvider;
                  AppDatabase database = (AppDatabase) component.databaseProvider.get();
                  Objects.requireNonNull(dispatcherModule);
                  Objects.requireNonNull(database);
                  // Same DAO pattern, returning the search DAO.
                  result = database.searchDao();
                  Preconditions.checkNotNullFromProvides(result);
                  break;
               }
               case 34: {
                  Object moduleFactory = component.moduleFactory;
                  StartupPopupController controller = (StartupPopupController) component.startupPopupControllerProvider.get();
                  PrefsHolder prefs = (PrefsHolder) component.prefsHolderProvider.get();
                  Objects.requireNonNull(moduleFactory);
                  Objects.requireNonNull(controller);
                  Objects.requireNonNull(prefs);
                  // StartupPopupLoader2 pairs the popup controller (the type case 35 builds) with
                  // preferences.
                  result = new StartupPopupLoader2(controller, prefs);
                  break;
               }
               case 35: {
                  Object settings = component.settingsProvider;
                  Api api = (Api) component.apiProvider.get();
                  Objects.requireNonNull(settings);
                  Objects.requireNonNull(api);
                  // StartupPopupController wraps the Api from apiProvider.
                  result = new StartupPopupController(api);
                  break;
               }
               case 36: {
                  Object moduleFactory = component.moduleFactory;
                  Api planApi = (Api) component.planApiProvider.get();
                  Objects.requireNonNull(moduleFactory);
                  Objects.requireNonNull(planApi);
                  // PlanCache reads its Api from planApiProvider, a provider field distinct from
                  // apiProvider even though both yield Api.
                  result = new PlanCache(planApi);
                  break;
               }
               case 37: {
                  Object settings = component.settingsProvider;
                  Api api = (Api) component.apiProvider.get();
                  Objects.requireNonNull(settings);
                  Objects.requireNonNull(api);
                  // Returns the Api from apiProvider itself after the checks, so callers of this
                  // recipe get whatever instance that provider gives.
                  result = api;
                  break;
               }
               case 38: {
                  Object moduleFactory = component.moduleFactory;
                  PlaylistSource playlistSource = (PlaylistSource) component.playlistSourceProvider.get();
                  PlaylistSource programSource = (PlaylistSource) component.playlistSourceProvider.get();
                  Objects.requireNonNull(moduleFactory);
                  Objects.requireNonNull(playlistSource);
                  Objects.requireNonNull(programSource);
                  result = new PlaylistMerger(playlistSource, programSource);
                  break;
               }
               case 39: {
                  Object settings = component.settingsProvider;
                  Api api = (Api) component.apiProvider.get();
                  Objects.requireNonNull(settings);
                  Objects.requireNonNull(api);
                  // PlaylistSource wraps the Api from apiProvider.
                  result = new PlaylistSource(api);
                  break;
               }
               case 40: {
                  Object moduleFactory = component.moduleFactory;
                  Object settings = component.settingsProvider;
                  Api api = (Api) component.apiProvider.get();
                  Objects.requireNonNull(settings);
                  Objects.requireNonNull(api);
                  // A new ChildFocusListener around the Api, with the constant 13 as its second
                  // argument, is created on every get(), so BonusViewModel instances built here
                  // never share it.
                  ChildFocusListener apiStatusHolder = new ChildFocusListener(api, (byte) 13);
                  PlanCache analytics = (PlanCache) component.analyticsProvider.get();
                  UserRepository userRepository = (UserRepository) component.userRepositoryProvider.get();
                  ChannelRepository apiClient = (ChannelRepository) component.apiClientProvider.get();
                  VodRepository2 browseRepository = (VodRepository2) component.vodRepository2Provider.get();
                  Objects.requireNonNull(moduleFactory);
                  Objects.requireNonNull(analytics);
                  Objects.requireNonNull(userRepository);
                  Objects.requireNonNull(apiClient);
                  Objects.requireNonNull(browseRepository);
                  // Constructor order is listener, plan cache, user repository, channel
                  // repository, VOD repository.
                  result = new BonusViewModel(apiStatusHolder, analytics, userRepository, apiClient, browseRepository);
                  break;
               }
               case 41: {
                  Object moduleFactory = component.moduleFactory;
                  VodApi metaSource = (VodApi) component.vodMetaSourceProvider.get();
                  LocalVodRepository localVodRepository = (LocalVodRepository) component.localVodRepositoryProvider.get();
                  Objects.requireNonNull(moduleFactory);
                  Objects.requireNonNull(metaSource);
                  Objects.requireNonNull(localVodRepository);
                  // VodRepository reads metadata through the VodApi from vodMetaSourceProvider and
                  // local data through LocalVodRepository.
                  result = new VodRepository(metaSource, localVodRepository);
                  break;
               }
               case 42: {
                  Object settings = component.settingsProvider;
                  VodApi vodApi = (VodApi) component.vodApiProvider.get();
                  Objects.requireNonNull(settings);
                  Objects.requireNonNull(vodApi);
                  // Returns the VodApi from vodApiProvider unchanged after the checks.
                  result = vodApi;
                  break;
               }
               case 43: {
                  Object moduleFactory = component.moduleFactory;
                  RemoteApiHolder remoteApiHolder = (RemoteApiHolder) component.remoteApiHolderProvider.get();
                  Objects.requireNonNull(moduleFactory);
                  Objects.requireNonNull(remoteApiHolder);
                  // DeviceRepository is built over RemoteApiHolder, the type case 44 wraps around
                  // the Api.
                  result = new DeviceRepository(remoteApiHolder);
                  break;
               }
               case 44: {
                  Object settings = component.settingsProvider;
                  Api api = (Api) component.apiProvider.get();
                  Objects.requireNonNull(settings);
                  Objects.requireNonNull(api);
                  result = new RemoteApiHolder(api);
                  break;
               }
               case 45: {
                  Object moduleFactory = component.moduleFactory;
                  FavoritesRepository favoritesRepository = (FavoritesRepository) component.favoritesRepositoryProvider.get();
                  LocalVodRepository localVodRepository = (LocalVodRepository) component.localVodRepositoryProvider.get();
                  Objects.requireNonNull(moduleFactory);
                  Objects.requireNonNull(favoritesRepository);
                  Objects.requireNonNull(localVodRepository);
                  // ContentMerger receives the same favorites and local VOD pair that case 22
                  // gives VodRepository2, without the meta source.
                  result = new ContentMerger(favoritesRepository, localVodRepository);
                  break;
               }
               case 46: {
                  Object moduleFactory = component.moduleFactory;
                  Context context = component.storageProvider;
                  CoroutineScope appScope = (CoroutineScope) component.appScopeProvider.get();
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
                  // SyncRepository is the only repository here that also receives the storage
                  // Context and the app scope; constructor order is context, scope, downloads, VOD
                  // holder, preferences, user.
                  result = new SyncRepository(context, appScope, downloadRepository, vodApiHolder, prefsHolder, userRepository);
                  break;
               }
               case 47: {
                  Object settings = component.settingsProvider;
                  DefaultDao downloadDao = (DefaultDao) component.defaultDaoProvider.get();
                  Objects.requireNonNull(settings);
                  Objects.requireNonNull(downloadDao);
                  // DownloadRepository is built over the DAO from defaultDaoProvider.
                  result = new DownloadRepository(downloadDao);
                  break;
               }
               case 48: {
                  Object dispatcherModule = component.dispatcherProvider;
                  AppDatabase database = (AppDatabase) component.databaseProvider.get();
                  Objects.requireNonNull(dispatcherModule);
                  Objects.requireNonNull(database);
                  // Same DAO pattern, returning the token DAO.
                  result = database.tokenDao();
                  Preconditions.checkNotNullFromProvides(result);
                  break;
               }
               case 49: {
                  Object settings = component.settingsProvider;
                  Context context = component.storageProvider;
                  VodApi vodApi = (VodApi) component.vodApiProvider.get();
                  Objects.requireNonNull(settings);
                  Objects.requireNonNull(vodApi);
                  // VodApiHolder gets the storage Context together with the VOD API.
                  result = new VodApiHolder(context, vodApi);
                  break;
               }
               // An index outside 0..49 has no recipe; the AssertionError carries the bad index.
               default:
                  throw new AssertionError(index);
            }
            return result;
         }
         default: {
            // Any kind other than 0 lands here; dependencies are cast straight from the providers
            // and passed in, so a provider of the wrong type fails with ClassCastException at this
            // point.
            ViewModel viewModel;
            switch (index) {
               // View models are built with dependencies passed directly, in the order the
               // constructors declare.
               // Indexes 0 and 1 built view models that are not in this program.
               case 5: {
                  // Case labels match by value, so listing 5 before 2 changes nothing;
                  // Analytics.INSTANCE is a single static instance passed directly and not through
                  // a provider.
                  viewModel = new SubscriptionPaymentViewModel((StartupController) component.appControllerProvider.get(), (UserRepository) component.userRepositoryProvider.get(), (PlanCache) component.analyticsProvider.get(), (PrefsHolder) component.prefsHolderProvider.get(), Analytics.INSTANCE);
                  break;
               }
               case 2: {
                  DeviceRepository deviceSource = (DeviceRepository) component.deviceSourceProvider.get();
                  // DeviceLimitViewModel needs only the device repository.
                  viewModel = new DeviceLimitViewModel(deviceSource);
                  break;
               }
               case 3: {
                  StartupController appController = (StartupController) component.appControllerProvider.get();
                  VodRepository3 vodRepository3 = (VodRepository3) component.vodRepository3Provider.get();
                  // FilterViewModel combines the startup controller with VodRepository3.
                  viewModel = new FilterViewModel(appController, vodRepository3);
                  break;
               }
               case 4: {
                  StartupController appController = (StartupController) component.appControllerProvider.get();
                  ChannelRepository apiClient = (ChannelRepository) component.apiClientProvider.get();
                  ContentMerger contentMerger = (ContentMerger) component.contentMergerProvider.get();
                  // HistoryViewModel combines the startup controller, the channel repository and
                  // the content merger.
                  viewModel = new HistoryViewModel(appController, apiClient, contentMerger);
                  break;
               }
               case 6: {
                  StartupController appController = (StartupController) component.appControllerProvider.get();
                  VodRepository2 vodRepository2 = (VodRepository2) component.vodRepository2Provider.get();
                  ChannelRepository apiClient = (ChannelRepository) component.apiClientProvider.get();
                  // The connectivity manager is fetched fresh from the application context here,
                  // as in dependency case 8; a missing service throws NullPointerException.
                  Object systemService = component.storageProvider.getApplicationContext().getSystemService("connectivity");
                  Objects.requireNonNull(systemService);
                  ConnectivityManager connectivityManager = (ConnectivityManager) systemService;
                  StartupPopupLoader2 startupPopupLoader = (StartupPopupLoader2) component.startupPopupLoaderProvider.get();
                  PlanCache analytics = (PlanCache) component.analyticsProvider.get();
                  // CategoryViewModel takes six arguments, with the connectivity manager fourth.
                  viewModel = new CategoryViewModel(appController, vodRepository2, apiClient, connectivityManager, startupPopupLoader, analytics);
                  break;
               }
               case 7: {
                  VideoListRepository videoListRepository = (VideoListRepository) component.videoListRepositoryProvider.get();
                  VodRepository vodRepository = (VodRepository) component.vodRepositoryProvider.get();
                  VodRepository2 vodRepository2 = (VodRepository2) component.vodRepository2Provider.get();
                  ChannelRepository apiClient = (ChannelRepository) component.apiClientProvider.get();
                  // PlaylistViewModel reads from three VOD-side repositories and the channel
                  // repository.
                  viewModel = new PlaylistViewModel(videoListRepository, vodRepository, vodRepository2, apiClient);
                  break;
               }
               case 8: {
                  // bonusDataSourceProvider yields a BonusViewModel, the type built by dependency
                  // case 40, which is passed into SubscriptionViewModel as a plain constructor
                  // argument.
                  BonusViewModel bonusDataSource = (BonusViewModel) component.bonusDataSourceProvider.get();
                  StartupController appController = (StartupController) component.appControllerProvider.get();
                  ChannelRepository apiClient = (ChannelRepository) component.apiClientProvider.get();
                  UserRepository userRepository = (UserRepository) component.userRepositoryProvider.get();
                  viewModel = new SubscriptionViewModel(bonusDataSource, appController, apiClient, userRepository);
                  break;
               }
               case 9: {
                  // TvodViewModel pairs the ApiHolder with VodRepository.
                  viewModel = new TvodViewModel((ApiHolder) component.apiHolderProvider.get(), (VodRepository) component.vodRepositoryProvider.get());
                  break;
               }
               case 10: {
                  StartupController appController = (StartupController) component.appControllerProvider.get();
                  UserRepository userRepository = (UserRepository) component.userRepositoryProvider.get();
                  PlanCache analytics = (PlanCache) component.analyticsProvider.get();
                  ChannelRepository apiClient = (ChannelRepository) component.apiClientProvider.get();
                  VodRepository2 vodRepository2 = (VodRepository2) component.vodRepository2Provider.get();
                  // AuthViewModel receives the controller, user repository, plan cache, channel
                  // repository and VodRepository2, in that order.
                  viewModel = new AuthViewModel(appController, userRepository, analytics, apiClient, vodRepository2);
                  break;
               }
               case 11: {
                  StartupController appController = (StartupController) component.appControllerProvider.get();
                  ChannelRepository apiClient = (ChannelRepository) component.apiClientProvider.get();
                  ProgramRepository programRepository = (ProgramRepository) component.programRepositoryProvider.get();
                  PlanCache analytics = (PlanCache) component.analyticsProvider.get();
                  // ChannelViewModel adds the program repository so it can read program data
                  // alongside channels.
                  viewModel = new ChannelViewModel(appController, apiClient, programRepository, analytics);
                  break;
               }
               case 12: {
                  VodRepository vodRepository = (VodRepository) component.vodRepositoryProvider.get();
                  ContentMerger contentMerger = (ContentMerger) component.contentMergerProvider.get();
                  StartupController appController = (StartupController) component.appControllerProvider.get();
                  ChannelRepository apiClient = (ChannelRepository) component.apiClientProvider.get();
                  SyncRepository syncSource = (SyncRepository) component.syncSourceProvider.get();
                  PlanCache analytics = (PlanCache) component.analyticsProvider.get();
                  // VodPlaybackViewModel is the only view model given the SyncRepository.
                  viewModel = new VodPlaybackViewModel(vodRepository, contentMerger, appController, apiClient, syncSource, analytics);
                  break;
               }
               default:
                  // An index outside 2..12 means the view-model table and the component disagree.
                  throw new AssertionError(index);
            }
            // Each branch has assigned viewModel or thrown before this point.
            return viewModel;
         }
      }
   }
}
