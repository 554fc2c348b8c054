/*
 * Runs the app's startup as one suspend function on a caller-supplied scope. It optionally reads a
 * stored JWT, syncs the color scheme, may refresh the token, loads or clears the user, then loads
 * plans, channels, lite programs, popups, main collections and watched videos. Control passes
 * through the StartupController, whose started flag, lastUpdate and state flow this code shares
 * with it. The early returns (settings failure, token refresh failure) set an ErrorState first,
 * and PlanLoadedState is set only after every awaited load has finished.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow as EventChannel
import ua.lormelor.common.R
import ua.lormelor.common.models.ApiError
import ua.lormelor.common.models.vod.Collection

/**
 * Startup steps, run once on the given scope; every path ends by setting the controller's state,
 * to ErrorState on an early return or to PlanLoadedState at the end.
 */
class AppLaunchSequence(
    private val logEnabled: Boolean,
    private val viewModel: StartupController,
    private val appContext: Context
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope is used only to start the parallel async loads near the end; every step before
     * them runs one after another in this coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val downloading = viewModel.started
        val authRepository = viewModel.userRepository

        // When logEnabled is true, the stored JWT is read first and kept in AppInfo.token;
        // otherwise AppInfo.token keeps whatever value it already had.
        if (logEnabled) {
            viewModel.log("tok -->")
            val tok = authRepository.getJwt()
            viewModel.log("tok <-- ${tok?.length == 0 || tok == null}")
            AppInfo.token = tok
        }

        viewModel.log("sett -->")
        // A failed color-scheme sync stops startup: the ApiFailure branch sets an error state and
        // returns before any user or content loading.
        when (val result = viewModel.repository.syncColorScheme()) {
            is ApiSuccess -> {
                viewModel.log("sett  <-- succ")
                (viewModel.applyChannel.value as EventChannel<Any?>).value = result.data
                // logEnabled also chooses the token path. When it is false, an existing token only
                // moves lastUpdate one day ahead; when it is true, the token is read again and
                // refreshed through login.
                val plsCheckInternet = logEnabled
                if (!plsCheckInternet) {
                    val signedAds = AppInfo.token
                    if (signedAds != null) {
                        val now = System.currentTimeMillis()
                        // one day ahead
                        val expiresAt = now + 86400000L
                        viewModel.lastUpdate = expiresAt
                    }
                } else {
                    viewModel.log("to -->")
                    val tokAgain = authRepository.getJwt()
                    viewModel.log("to <-- ${tokAgain?.length == 0 || tokAgain == null}")
                    AppInfo.token = tokAgain
                    if (tokAgain != null) {
                        // started acts as a lock: only the coroutine that flips it from false to
                        // true calls login, and that coroutine resets it as soon as login returns,
                        // before the result is checked.
                        if (downloading.compareAndSet(false, true)) {
                            viewModel.log("tok r -->")
                            val refreshResult = authRepository.login()
                            downloading.set(false)
                            // For example, with now = 1,000 ms, lastUpdate becomes 86,401,000; a
                            // failed login below resets it to 0.
                            viewModel.lastUpdate = System.currentTimeMillis() + 86400000L
                            when (refreshResult) {
                                is ApiSuccess -> {
                                    viewModel.log("tok r <-- succ")
                                    AppInfo.token = refreshResult.data as String
                                    Logger3.d()
                                }

                                is ApiFailure -> {
                                    val error = refreshResult.error
                                    viewModel.log("tok r <-- e ${error.message}")
                                    viewModel.lastUpdate = 0L
                                    // A failed refresh ends startup here with the error's status
                                    // and message, so the user and content steps never run.
                                    viewModel.getState().value = ErrorState(error.status, error.message)
                                    return
                                }
                            }
                        } else {
                            // another refresh is already running: wait until it is done
                            do {
                                // Polls once per second until the other refresh clears started;
                                // this branch does not read the token that refresh produces.
                                delay(1000L)
                                viewModel.log("to dl")
                            } while (downloading.get())
                        }
                    }
                }
            }

            is ApiFailure -> {
                viewModel.log("sett <-- e ${result.error.message}")
                // Without a connection, the server error is replaced by an ApiError with status -3
                // and an empty message, so the state carries that status instead of the server's.
                val isConnected = viewModel.checkConnection()
                val errorEvent = if (isConnected) {
                    ErrorState(result.error.status, result.error.message)
                } else {
                    val noInternetError = ApiError(-3, "")
                    ErrorState(noInternetError.status, noInternetError.message)
                }
                viewModel.getState().value = errorEvent
                return
            }
        }

        // No token means a signed-out start: the stored user id and both cached user objects are
        // cleared.
        if (AppInfo.token == null) {
            viewModel.log("u cl")
            AppInfo.isAuthorized = false
            authRepository.prefs.preferences.edit().remove("lormelor.user_id").apply()
            authRepository.user = null
            authRepository.triolanUser = null
        } else {
            viewModel.log("u -->")
            val userResult = authRepository.fetchUser()
            // The signed-in user and its id, which the no-token branch clears.
            if (userResult is ApiSuccess) authRepository.refreshUser()
            if (userResult is ApiFailure) {
                val error = userResult.error
                viewModel.log("u <-- e ${error.status} ${error.message}")
                // A status that isRetryableStatus rejects logs the user out at once. Any other
                // status gets one more try with a freshly read token, and a second failure also
                // logs out. In both cases startup goes on signed out instead of stopping.
                if (!isRetryableStatus(error.status)) {
                    authRepository.logout(false)
                    AppInfo.token = null
                    delay(100L)
                } else {
                    // fetch a fresh token and try the user request once more
                    delay(300L)
                    AppInfo.token = authRepository.getJwt()
                    delay(300L)
                    val retryResult = authRepository.fetchUser()
                    if (retryResult is ApiSuccess) authRepository.refreshUser()
                    if (retryResult is ApiFailure) {
                        authRepository.logout(false)
                        AppInfo.token = null
                        delay(100L)
                    }
                }
            }
        }

        Analytics.post(EventType.USER)
        viewModel.apiClient.channels.isEmpty()
        System.currentTimeMillis()
        val cacheHolder = viewModel.programRepository
        Logger3.d()
        val cache = cacheHolder.cache
        Logger3.d()
        // The cache is emptied before loadContent, so no entries from an earlier run remain.
        cache.entries.clear()
        cache.programsByChannel = null
        viewModel.loadContent()

        viewModel.log("pla -->")
        // Plans load before the parallel batch starts, so those loads begin only after
        // loadPlans(false) returns.
        viewModel.planStore.loadPlans(false)
        viewModel.log("pla <--")
        viewModel.log("pop ch lit pro -->")
        // Four loads start at once. Only channels and lite programs are awaited before
        // updateChannels, while popups and configuration keep running and are awaited further
        // down.
        val featuredDeferred = scope.async { viewModel.startupPopupLoader.loadStartupPopups().getOrNull().orEmpty() }
        val channelsDeferred = scope.async { viewModel.loadChannels(appContext) }
        val programsDeferred = scope.async { viewModel.programRepository.loadLitePrograms() }
        val statusDeferred = scope.async { viewModel.loadConfiguration() }
        channelsDeferred.await()
        programsDeferred.await()
        viewModel.log("ch lit <--")
        viewModel.updateChannels()

        viewModel.log("ma wa -->")
        // A failed call gives an empty list through getOrNull().orEmpty(), so a missing main or
        // watched list does not stop startup.
        val mainDeferred = scope.async { viewModel.vodApi.fetchMainCollections().getOrNull().orEmpty() }
        val watchedDeferred = scope.async { viewModel.videoListRepository.loadVideos(0).getOrNull().orEmpty() }
        viewModel.log("ma wa <--")
        viewModel.startupPopups = featuredDeferred.await()
        viewModel.videos = watchedDeferred.await()

        // Built from videos, so it must stay after watchedDeferred.await().
        viewModel.collection = Collection.Companion.createCollection(
            "videos_type",
            100001,
            "watched",
            appContext.getString(R.string.continue_watching),
            viewModel.videos
        )

        // The loaded state below is set only after the main collections and the configuration load
        // have both finished; the configuration result is stored as lastError.
        viewModel.mainList = mainDeferred.await()
        viewModel.lastError = statusDeferred.await()
        viewModel.startupPopups.size
        Logger3.d()
        viewModel.log("al succ")
        // PlanLoadedState carries Unit, and the APP_UPDATED event is posted only after this state
        // is set.
        viewModel.getState().value = PlanLoadedState(Unit)
        Analytics.post(EventType.APP_UPDATED)
    }
}
