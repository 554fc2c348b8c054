/*
 * Holds VOD playback data for the screen in lazily created LiveData holders, with coroutine
 * helpers that fetch streams or video details from vodRepository. toState maps each fetch result
 * to LoadSuccess or to an ErrorResult that carries the error a second time in an OnceValue.
 * loadVideo writes its results into videoState and controls, while createPlaybackFlow and
 * loadStreamData return theirs to the caller.
 */
package unnamed

import unnamed.Logger3 as Logger
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VodPlaybackViewModel(
    val vodRepository: VodRepository,
    val eventBus: ContentMerger,
    val userSettingsSource: StartupController,
    val channelStore: ChannelRepository,
    val capabilityChecker: SyncRepository,
    analyticsTracker: PlanCache
) : ViewModel() {

    var items: List<*>? = null

    /**
     * Each holder is created on the first access of .value, so holders that are never used are
     * never built.
     */
    val controls = lazy { MutableLiveData<Any?>() }
    val loadingState = lazy { MutableLiveData<Any?>() }
    val resultState = lazy { MutableLiveData<Any?>() }

    val metadataState = lazy { MutableLiveData<Any?>() }
    val videoState = lazy { MutableLiveData<Any?>() }

    /**
     * An empty clip value is returned as null.
     */
    fun getClip(): String? {
        val settings = userSettingsSource.repository.settings?.ui?.colorScheme?.clip
        return settings?.takeIf { it.isNotEmpty() }
    }

    /** The stream of [id] (its trailer when [isMovie] is set, in the audio [episodeId] names): loading, then the load's state. */
    fun createPlaybackFlow(id: Long, isMovie: Boolean, episodeId: String?): Flow<Any?> {
        // The fetch runs on the IO dispatcher, and collectors receive the loading value and then
        // the state in their own context.
        return channelFlow<Any?> { send(LoadingState(true)); send(toState(vodRepository.fetchStream(id, isMovie, episodeId))) }.flowOn(Dispatchers.IO)
    }

    fun getControls(): MutableLiveData<Any?> = controls.value

    suspend fun loadStreamData(streamId: Long, token: String?): Result<Any?> =
        withContext(Dispatchers.IO) {
            // Exceptions from the fetch come back as a failed Result instead of being thrown; a
            // null token becomes "".
            runCatching { vodRepository.fetchStream(streamId, false, token.orEmpty()) }
        }

    fun hasMedia(): Boolean {
        // True when either user record is present.
        return userSettingsSource.userRepository.let { data ->
            data.user != null || data.triolanUser != null
        }
    }

    fun loadVideo(id: Long, isMovie: Boolean, episodeId: String?) {
        viewModelScope.launch { }
        // The cached repository video is reused only for a movie with the same id. Otherwise
        // loading is shown and the details are fetched, with "vod" as the default episodeId.
        val currentVideo = if (isMovie) vodRepository.video else null
        Logger.d()

        if (currentVideo != null && currentVideo.id == id) {
            viewModelScope.launch { videoState.value.value = LoadSuccess(currentVideo) }
        } else {
            getControls().setValue(LoadingState(true))
            viewModelScope.launch { videoState.value.value = toState(vodRepository.fetchVideoDetails(id, episodeId ?: "vod")) }
        }
    }

    private fun toState(result: ApiResult<*>): ErrorBase = when (result) {
        is ApiSuccess -> LoadSuccess(result.data)
        is ApiFailure -> ErrorResult(result.error, OnceValue(result.error))
    }
}
