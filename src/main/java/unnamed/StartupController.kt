package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Objects
import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ua.lormelor.common.models.ApiError
import ua.lormelor.common.models.ColorScheme
import ua.lormelor.common.models.StartupPopup
import ua.lormelor.common.models.vod.Collection
import ua.lormelor.common.models.vod.Configuration
import ua.lormelor.common.models.vod.Video

@Suppress("UNCHECKED_CAST")
class StartupController(
    val context: Context,
    val startupScope: CoroutineScope,
    val repository: ColorSchemeManager,
    val userRepository: UserRepository,
    val apiClient: ApiClient,
    val vodApi: VodRepository2,
    val videoListRepository: VideoListRepository,
    val vodFilters: VodRepository3,
    val startupPopupLoader: StartupPopupLoader2,
    val planStore: PlanStoreBase,
    val programRepository: ProgramRepository,
    focusListener: ChildFocusListener,
    val startupService: StartupService,
    val connectivityManager: ConnectivityManager
) : StartupContract {
    var configurationResult: ApiResult<*>? = null
    var lastUpdate: Long = 0
    val started = AtomicBoolean(false)
    var videos: List<Video> = emptyList()
    var collection: Collection? = null
    var cachedVideos: List<Video> = emptyList()
    var startupPopups: List<StartupPopup> = emptyList()
    var lastError: ApiError? = null
    var connected: Boolean = false
    val stateChannel = lazy(StateFactory(3))
    val applyChannel = lazy(StateFactory(4))
    val logEntries = lazy(StateFactory(5))
    /**
     * Only 24-hour clock time is written, with no date.
     */
    val timeFormat = SimpleDateFormat("HH:mm:ss")

    fun getState(): EventChannel<Any?> = stateChannel.value as EventChannel<Any?>

    fun log(message: String) {
        val timestamp = timeFormat.format(Date())
        val current = logEntries.value as EventChannel<Any?>
        // A new list replaces the current one, and the old list is left as it was.
        val copy = (current.getValue() as kotlin.collections.Collection<*>).toMutableList()
        copy.add("$timestamp $message")
        current.updateState(null, copy)
    }

    /**
     * The device counts as connected only with an active network, a Wi-Fi, cellular or Ethernet
     * transport, and a positive ConnectionChecker check. The first check that fails logs and
     * returns false.
     */
    suspend fun checkConnection(): Boolean {
        val cm = connectivityManager
        val network = cm.activeNetwork
        if (network == null) {
            log("conn iiA false")
            return false
        }
        val caps = cm.getNetworkCapabilities(network)
        val hasTransport = caps != null && (
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
            caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        )
        if (!hasTransport) {
            log("conn iiA false")
            return false
        }

        val hasConnection = ConnectionChecker.hasConnection()
        if (!hasConnection) {
            log("hasC false")
            return false
        }

        log("ch conn true")
        return true
    }

    fun reload(force: Boolean) {
        val currentState = getState().getValue() as LoadState?
        (apiClient as ApiClientImpl).entries.isEmpty()
        Objects.toString(currentState)
        Logger.d(*emptyArray<Any>())
        // While a loading event that is still on is the state, the call returns early and no
        // second run is launched.
        if (currentState is LoadingEvent && currentState.getState()) {
            log("st ret")
            return
        }
        Logger.d()
        // The loading state is set before the launch, so a repeated call sees it and stops.
        getState().updateState(null, LoadingEvent(true))
        Objects.toString(getState().getValue())
        Logger.d()
        Logger.d()
        // Old color schemes are cleared and the apply channel is reset before the new run fills
        // them.
        repository.colorSchemes = null
        repository.colorSchemeCommand = null
        (applyChannel.value as EventChannel<Any?>).setValue(null)
        val wrapped = ContextHelper.wrap(context, false)
        // If wrap returns null, the original context is used.
        val startContext: Context = wrapped ?: context
        lastUpdate = 0
        startupPopups = emptyList()
        startupScope.launch(block = StartupRunTask(force, this, startContext, null))
    }

    // Up to three attempts, waiting 1 s and then 3 s between them.
    suspend fun loadConfiguration() {
        log("up vo -->")
        configurationResult = repository.fetchConfiguration()
        // A result with null data counts as a failure. The error message may itself be null.
        if ((configurationResult?.data as Configuration?) == null) {
            log("up vo <-- e ${configurationResult?.error?.message}")
            delay(1000)
            log("up vo 2 -->")
            configurationResult = repository.fetchConfiguration()
            if ((configurationResult?.data as Configuration?) == null) {
                log("up vo 2 e ${configurationResult?.error?.message}")
                delay(3000)
                log("up vo 3 -->")
                configurationResult = repository.fetchConfiguration()
            }
        }
        // After three failed attempts, configurationResult holds the last failed result.
        if ((configurationResult?.data as Configuration?) != null) {
            log("up vo succ")
            System.currentTimeMillis()
            (configurationResult!!.data!! as Configuration).cache
        } else {
            log("up vo 3 e ${configurationResult?.error?.message}")
            System.currentTimeMillis()
        }
    }

    suspend fun loadCollection() {
        val result = vodApi.fetchMainCollections()
        // Null data gives an empty list. Each video is tagged "vod" before being wrapped.
        videos = (result.data as List<Video>?) ?: emptyList()
        videos.forEach { video: Video ->
            video.mType = "vod"
        }
        // The previous title is kept, or "" when there is no earlier collection.
        collection = Collection.createCollection("videos_type", 100001, collection?.title ?: "", videos)
    }

    suspend fun loadContent(): Any? {
        withContext(Dispatchers.IO, IoTask(vodApi, null, 22))
        videoListRepository.prefetch()
        return vodFilters.clearFilterCache()
    }

    fun restart(forceReload: Boolean) {
        Logger.d(*emptyArray<Any>())
        startupScope.launch(block = ControllerTask(this, forceReload, null, 0))
        lastUpdate = 0
        AppInfo.log(null)
        // reload(false) returns early if a load is already in progress.
        reload(false)
    }

    suspend fun applyColorScheme(scheme: ColorScheme) {
        repository.saveColorScheme(scheme)
        (applyChannel.value as EventChannel<Any?>).setValue(repository.colorSchemes)
    }

    fun takeStartupPopups(): ArrayList<StartupPopup> {
        Logger.d(*emptyArray<Any>())
        // Popups are handed out only once. Later calls get an empty list until the next reload.
        val result = ArrayList(startupPopups)
        startupPopups = emptyList()
        return result
    }
}
