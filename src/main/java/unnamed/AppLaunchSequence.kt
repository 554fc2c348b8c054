package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import ua.lormelor.common.R
import ua.lormelor.common.models.ApiError
import ua.lormelor.common.models.vod.Collection

/**
 * Startup steps, run once on the given scope; every path ends by setting launchState, to
 * ErrorEvent on an early return or to SuccessEvent at the end.
 */
class AppLaunchSequence(
    private val logEnabled: Boolean,
    private val viewModel: StartupController,
    private val appContext: Context
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val downloading = viewModel.tokenRefreshing
        val authRepository = viewModel.authRepository

        if (logEnabled) {
            viewModel.log("tok -->")
            val tok = authRepository.getJwtBlocking()
            // Logs only whether the token is missing or empty, never the token itself.
            viewModel.log("tok <-- ${tok?.length == 0 || tok == null}")
            AppHelper.postStatus(tok)
        }

        viewModel.log("sett -->")
        when (val result = viewModel.colorSchemeRepository.syncColorScheme()) {
            is ApiSuccess -> {
                viewModel.log("sett  <-- succ")
                viewModel.settingsState.value = result.b
                // With logEnabled false no JWT is requested here; a held token just gets its
                // refresh time pushed 86400000 ms (24 h) ahead.
                val plsCheckInternet = logEnabled
                if (!plsCheckInternet) {
                    val signedAds = AppHelper.token
                    if (signedAds != null) {
                        val now = System.currentTimeMillis()
                        // one day ahead
                        val expiresAt = now + 86400000L
                        viewModel.tokenRefreshAt = expiresAt
                    }
                } else {
                    viewModel.log("to -->")
                    val tokAgain = authRepository.getJwtBlocking()
                    viewModel.log("to <-- ${tokAgain?.length == 0 || tokAgain == null}")
                    AppHelper.postStatus(tokAgain)
                    if (tokAgain != null) {
                        // The downloading flag marks a refresh in progress; other callers poll it
                        // once per second in the else branch instead of refreshing again.
                        if (!downloading.get()) {
                            downloading.set(true)
                            viewModel.log("tok r -->")
                            val refreshResult = authRepository.refreshToken()
                            downloading.set(false)
                            // Set before the result is known; the failure branch resets it to 0.
                            viewModel.tokenRefreshAt = System.currentTimeMillis() + 86400000L
                            when (refreshResult) {
                                is ApiSuccess -> {
                                    viewModel.log("tok r <-- succ")
                                    AppHelper.postStatus(refreshResult.b as String)
                                    DebugLog.debug()
                                }

                                is ApiFailure -> {
                                    val error = refreshResult.b
                                    viewModel.log("tok r <-- e ${error.message}")
                                    viewModel.tokenRefreshAt = 0L
                                    viewModel.launchState.value = ErrorEvent(
                                        error,
                                        ErrorWrapper(error)
                                    )
                                    return
                                }
                            }
                        } else {
                            // another refresh is already running: wait until it is done
                            do {
                                delay(1000L)
                                viewModel.log("to dl")
                            } while (downloading.get())
                        }
                    }
                }
            }

            is ApiFailure -> {
                viewModel.log("sett <-- e ${result.b.message}")
                val isConnected = viewModel.checkConnection()
                // A settings failure is reported as is only when checkConnection says connected;
                // otherwise a fixed ApiError replaces it.
                val errorEvent = if (isConnected) {
                    ErrorEvent(
                        result.b,
                        ErrorWrapper(result.b)
                    )
                } else {
                    val noInternetError = ApiError(-3, "")
                    ErrorEvent(
                        noInternetError,
                        ErrorWrapper(noInternetError)
                    )
                }
                viewModel.launchState.value = errorEvent
                return
            }
        }

        // Without a token the stored user id and the in-memory user are cleared, so the later
        // loads run as unauthorized.
        if (AppHelper.token == null) {
            viewModel.log("u cl")
            UserState.isAuthorized = false
            authRepository.storage.preferences.edit().remove("lormelor.user_id").apply()
            authRepository.user = null
            authRepository.userId = null
        } else {
            viewModel.log("u -->")
            val userResult = authRepository.fetchUser()
            if (userResult is ApiFailure) {
                val error = userResult.b
                viewModel.log("u <-- e ${error.status} ${error.message}")
                // A non-retryable status logs out at once; a retryable one gets one retry with a
                // fresh JWT, and a second failure logs out too.
                if (!isRetryableStatus(error.status)) {
                    authRepository.logout(false)
                    AppHelper.postStatus(null)
                    delay(100L)
                } else {
                    // fetch a fresh token and try the user request once more
                    delay(300L)
                    AppHelper.postStatus(authRepository.getJwtBlocking())
                    delay(300L)
                    if (authRepository.fetchUser() is ApiFailure) {
                        authRepository.logout(false)
                        AppHelper.postStatus(null)
                        delay(100L)
                    }
                }
            }
        }

        AppEvents.post(AppEventType.USER)
        (viewModel.cachedRepository as CachedRepository).items.isEmpty()
        System.currentTimeMillis()
        val cacheHolder = viewModel.cacheHolder
        DebugLog.debug()
        val cache = cacheHolder.cache
        DebugLog.trace()
        // The cache is emptied before refreshData, so no entries from an earlier run remain.
        cache.entries.clear()
        cache.current = null
        viewModel.refreshData()

        viewModel.log("pla -->")
        viewModel.playlistRepository.load(false)
        viewModel.log("pla <--")
        viewModel.log("pop ch lit pro -->")
        val featuredDeferred = scope.async { viewModel.loadFeatured() }
        val channelsDeferred = scope.async { viewModel.loadChannels(appContext) }
        val programsDeferred = scope.async { viewModel.loadPrograms() }
        val statusDeferred = scope.async { viewModel.loadStatus() }
        // Only channels and programs must finish before updateChannels; featured and status keep
        // running alongside the main and watched loads.
        channelsDeferred.await()
        programsDeferred.await()
        viewModel.log("ch lit <--")
        viewModel.updateChannels()

        viewModel.log("ma wa -->")
        val mainDeferred = scope.async { viewModel.loadMainList() }
        val watchedDeferred = scope.async { viewModel.loadWatched() }
        viewModel.log("ma wa <--")
        viewModel.featuredList = featuredDeferred.await()
        viewModel.watchedVideos = watchedDeferred.await()

        // Built from watchedVideos, so it must stay after watchedDeferred.await().
        viewModel.continueWatching = Collection.Companion.createCollection(
            "videos_type",
            100001,
            "watched",
            appContext.getString(R.string.continue_watching),
            viewModel.watchedVideos
        )

        viewModel.mainList = mainDeferred.await()
        viewModel.lastError = statusDeferred.await()
        viewModel.featuredList.size
        DebugLog.debug()
        viewModel.log("al succ")
        viewModel.launchState.value = SuccessEvent(Unit)
        AppEvents.post(AppEventType.APP_UPDATED)
    }
}
