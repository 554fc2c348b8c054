/*
 * Coordinates app startup. reload marks the shared state flow as loading, clears cached colour
 * schemes, settings and popups, and launches AppLaunchSequence on the startup scope with this
 * controller. Suspend loaders fill this controller's fields: configuration with retries, a
 * connectivity check, the video collection, channels, and the content cache. Progress is written
 * as timestamped lines to a log held in a state flow. restart clears the token, reads the stored
 * JWT, and only then calls reload.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Objects
import java.util.concurrent.atomic.AtomicBoolean

import androidx.room.util.performSuspending
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow as EventChannel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ua.lormelor.common.models.ApiError
import ua.lormelor.common.models.ColorScheme
import ua.lormelor.common.models.StartupPopup
import ua.lormelor.common.models.vod.Collection
import ua.lormelor.common.models.vod.Configuration
import ua.lormelor.common.models.vod.Video
import ua.lormelor.common.network.Backend
import unnamed.Logger3 as Logger

@Suppress("UNCHECKED_CAST")
class StartupController(
    val context: Context,
    val startupScope: CoroutineScope,
    val repository: ColorSchemeManager,
    val userRepository: UserRepository,
    val apiClient: ChannelRepository,
    val vodApi: VodRepository2,
    val videoListRepository: VideoListRepository,
    val vodFilters: VodRepository3,
    val startupPopupLoader: StartupPopupLoader2,
    val planStore: PlanCache,
    val programRepository: ProgramRepository,
    focusListener: PlaylistMerger,
    val startupService: StartupService,
    val connectivityManager: ConnectivityManager
) {
    /**
     * Holds the last attempt made by loadConfiguration and is null until the first call.
     */
    var configurationResult: ApiResult<*>? = null
    var lastUpdate: Long = 0
    val started = AtomicBoolean(false)
    var videos: List<Video> = emptyList()
    var collection: Collection? = null
    var cachedVideos: List<Video> = emptyList()
    var startupPopups: List<StartupPopup> = emptyList()
    var lastError: ApiError? = null
    var connected: Boolean = false
    /**
     * Both flows are created on first access and start at null.
     */
    val stateChannel = lazy { EventChannel<Any?>(null) }
    val applyChannel = lazy { EventChannel<Any?>(null) }

    /** The referrer bound by a friend code (PromoCodeDialog's "FR+" codes); null until one is bound. */
    @JvmField
    var friendCodeState: Any? = null
    val logEntries = lazy { EventChannel<Any?>(emptyList<String>()) }
    var mainList: List<Collection> = emptyList()
    /**
     * Times are formatted as 24-hour hour:minute:second in the default locale and time zone.
     */
    val timeFormat = SimpleDateFormat("HH:mm:ss")

    fun getState(): EventChannel<Any?> = stateChannel.value as EventChannel<Any?>

    fun log(message: String) {
        val timestamp = timeFormat.format(Date())
        val current = logEntries.value as EventChannel<Any?>
        // The list is copied and a new one assigned because StateFlow skips values equal to the
        // current one. Appending in place and reassigning the same list would not emit.
        val copy = (current.value as kotlin.collections.Collection<*>).toMutableList()
        copy.add("$timestamp $message")
        current.value = copy
    }

    /**
     * Returns true only when there is an active network with Wi-Fi, cellular or Ethernet transport
     * and a connect to the static host succeeds. Each failing step logs a short marker and returns
     * false.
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

        // The static host must answer within 5 s.
        val hasConnection = withContext(Dispatchers.IO) {
            try {
                val conn = URL(Backend.url("http://static.streaming.example/")).openConnection().apply { connectTimeout = 5000; readTimeout = 5000 }
                try {
                    conn.connect()
                } finally {
                    (conn as? HttpURLConnection)?.disconnect()
                }
                true
            } catch (e: Exception) {
                false
            }
        }
        if (!hasConnection) {
            log("hasC false")
            return false
        }

        log("ch conn true")
        return true
    }

    fun reload(force: Boolean) {
        val currentState = getState().value
        apiClient.channels.isEmpty()
        Objects.toString(currentState)
        Logger.d(*emptyArray<Any>())
        // While the state is a LoadingState with loading true, further reloads return at once, so
        // only one launch sequence starts per loading period. reload itself never clears the flag.
        if (currentState is LoadingState && currentState.loading) {
            log("st ret")
            return
        }
        Logger.d()
        getState().value = LoadingState(true)
        Objects.toString(getState().value)
        Logger.d()
        Logger.d()
        // With settings cleared, loadChannels passes a null isp until settings are set again.
        repository.colorSchemes = null
        repository.settings = null
        (applyChannel.value as EventChannel<Any?>).value = null
        // If wrap returns null, the controller's own context is used instead.
        val wrapped = ContextHelper.wrap(context, false)
        val startContext: Context = wrapped ?: context
        lastUpdate = 0
        startupPopups = emptyList()
        startupScope.launch(block = AppLaunchSequence(force, this, startContext))
    }

    // Up to three attempts, waiting 1 s and then 3 s between them.
    suspend fun loadConfiguration(): ApiError? {
        log("up vo -->")
        configurationResult = repository.loadSettings()
        // An attempt counts as failed whenever getOrNull yields null, whether from an ApiFailure
        // or a success carrying no configuration.
        if ((configurationResult?.getOrNull() as Configuration?) == null) {
            log("up vo <-- e ${(configurationResult as? ApiFailure)?.error?.message}")
            delay(1000)
            log("up vo 2 -->")
            configurationResult = repository.loadSettings()
            if ((configurationResult?.getOrNull() as Configuration?) == null) {
                log("up vo 2 e ${(configurationResult as? ApiFailure)?.error?.message}")
                delay(3000)
                log("up vo 3 -->")
                configurationResult = repository.loadSettings()
            }
        }
        if ((configurationResult?.getOrNull() as Configuration?) != null) {
            log("up vo succ")
            System.currentTimeMillis()
            (configurationResult!!.getOrNull()!! as Configuration).cache
        } else {
            log("up vo 3 e ${(configurationResult as? ApiFailure)?.error?.message}")
            System.currentTimeMillis()
        }
        // Returns an error only when the final result is ApiFailure. For example, if attempt one
        // fails and attempt two succeeds after the 1 s wait, the result is null.
        return (configurationResult as? ApiFailure)?.error
    }

    suspend fun loadCollection() {
        val result = vodApi.fetchMainCollections()
        // A failed fetch leaves videos empty. The new collection keeps the previous collection's
        // title, or an empty title on the first call.
        videos = (result.getOrNull() as List<Video>?) ?: emptyList()
        videos.forEach { video: Video ->
            video.mType = "vod"
        }
        collection = Collection.createCollection("videos_type", 100001, collection?.title ?: "", videos)
    }

    /**
     * The channels and their categories, against the catalogue plans the signed-in user holds and
     * the internet provider of the start settings.
     */
    suspend fun loadChannels(context: Context) = coroutineScope {
        // Keeps only plans the user holds a valid subscription for. With no signed-in user, the
        // list is empty.
        val plans = planStore.plans.filterTo(ArrayList()) { userRepository.user?.validSubscriptionForPlan(it) != null }
        // Because this runs inside coroutineScope, loadChannels returns only after any coroutines
        // the loader starts in this scope finish. A failure in one of them cancels the others.
        ChannelCategoryLoader(apiClient, plans, false, context, repository.settings?.isp).load(this)
    }

    // Each channel learns from its lite programmes whether a coming programme can be opened.
    fun updateChannels() {
        // A channel missing from programsByChannel, or a null map, gets an empty list.
        apiClient.channels.forEach { it.setHasFuture(programRepository.cache.programsByChannel?.get(it.id).orEmpty()) }
    }

    suspend fun loadContent(): Any? {
        withContext(Dispatchers.IO) {
            // tbl_collection is emptied in a write transaction, which finishes before prefetch
            // starts.
            performSuspending(vodApi.localDataSource.source.database, false, true) { it.prepare("delete from tbl_collection").use { s -> s.step() } }
        }
        videoListRepository.prefetch()
        return vodFilters.clearFilterCache()
    }

    fun restart(forceReload: Boolean) {
        Logger.d(*emptyArray<Any>())
        lastUpdate = 0
        AppInfo.token = null
        // The run starts once the stored token is read (it went on before, as signed out when the read was slow).
        // reload(false) returns early if a load is already in progress.
        startupScope.launch { AppInfo.token = userRepository.getJwt(); reload(forceReload) }
    }

    suspend fun applyColorScheme(scheme: ColorScheme) {
        // The repository's schemes are published only after the save completes.
        repository.saveColorScheme(scheme)
        (applyChannel.value as EventChannel<Any?>).value = repository.colorSchemes
    }

    fun takeStartupPopups(): ArrayList<StartupPopup> {
        Logger.d(*emptyArray<Any>())
        // Hands out a copy and empties the stored list, so each batch of popups is returned once.
        // Later calls get an empty list until startupPopups is filled again.
        val result = ArrayList(startupPopups)
        startupPopups = emptyList()
        return result
    }
}
