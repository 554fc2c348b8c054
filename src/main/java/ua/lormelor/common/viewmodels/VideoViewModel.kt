/*
 * Holds the state for a video screen and exposes it to the UI as LiveData or as cold flows.
 * refreshVideo finds a video in this order: the repository's current video, then a downloaded
 * copy, then the server through videoRepo.getVideo, and publishes loading, success or error into
 * streamState. Trailer and stream lookups return flows that run on the IO dispatcher, while person
 * lookups publish into personState. History and download calls launch in viewModelScope, so they
 * stop when the ViewModel is cleared.
 */
package ua.lormelor.common.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import repository.AppRepository
import repository.ChannelsRepository
import repository.DownloadRepository
import repository.HistoryRepository
import repository.VideoRepository
import result.ApiResult
import result.Resource
import ua.lormelor.common.AppFlags
import ua.lormelor.common.SettingsLoader
import ua.lormelor.common.json
import ua.lormelor.common.models.UserSettings
import ua.lormelor.common.models.vod.Video

class VideoViewModel(
    private val videoRepo: VideoRepository,
    private val historyRepo: HistoryRepository,
    val appRepo: AppRepository,
    private val channelsRepo: ChannelsRepository,
    private val downloadRepo: DownloadRepository
) : ViewModel() {
    private val streamState by lazy { MutableLiveData<Resource<Video?>>() }
    private val personState by lazy { MutableLiveData<Resource<Any?>>() }
    private val settingsState by lazy { MutableLiveData<UserSettings?>() }
    private val loadingState by lazy { MutableLiveData<Resource<Boolean>>() }
    private val trailerState by lazy { MutableLiveData<Resource<Video?>>() }
    /**
     * Replaced on every refreshVideo call with downloadRepo.loadDownloads for the requested id.
     */
    private var downloads: List<Video> = emptyList()

    // Demo builds use a fixed clip; otherwise the clip comes from the UI color scheme
    fun getClipUrl(): String? {
        // ifEmpty turns an empty clip string into null, so callers only have to handle one "no
        // clip" case.
        return if (AppFlags.isDemo) json.testClipUrl()
        else appRepo.settings?.ui?.colorScheme?.clip?.ifEmpty { null }
    }

    fun addToHistory(video: Video) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                historyRepo.add(video)
            }
        }
    }

    fun findChannel(id: Int) = channelsRepo.channels.find { it.id == id }
    fun getConfiguration() = appRepo.configuration
    fun getSettingsState() = settingsState
    fun getPersonState() = personState
    /**
     * Cold flow: nothing runs until it is collected. Each collection emits loading(true) and then
     * exactly one success or error, and flowOn moves the repository call to IO.
     */
    fun loadTrailer(video: Video) = flow {
        emit(Resource.loading(true))
        when (val res = videoRepo.getProgramTrailer(video.id)) {
            is ApiResult.Success -> emit(Resource.success(res.data))
            is ApiResult.Error -> emit(Resource.error(res.error))
        }
    }.flowOn(Dispatchers.IO)

    fun loadStream(id: Long, aid: Boolean, platform: String?) = flow {
        emit(Resource.loading(true))
        when (val res = videoRepo.getStream(id, aid, platform)) {
            is ApiResult.Success -> emit(Resource.success(res.data))
            is ApiResult.Error -> emit(Resource.error(res.error))
        }
    }.flowOn(Dispatchers.IO)

    fun getUser() = appRepo.getUser()
    fun getStreamState() = streamState

    fun saveVideoDownload(video: Video) {
        viewModelScope.launch {
            videoRepo.saveDownload(video)
        }
    }

    fun removeVideo(video: Video) {
        // Runs synchronously on the caller's thread, unlike the launched history and download
        // calls.
        videoRepo.remove(video)
    }

    fun removeFromHistory(video: Video) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                historyRepo.remove(video)
            }
        }
    }

    fun refreshVideo(id: Long, type: String, local: Boolean) {
        viewModelScope.launch {
            // Settings reload in their own coroutine, independently of the video lookup below.
            settingsState.postValue(SettingsLoader.load())
        }

        // Reuse the video already held by the repository when it is the requested one
        val currentVideo = if (local) videoRepo.currentVideo() else null
        Logger.log("refreshVideo: local ${currentVideo?.title}")
        // Example: with local=true and a current video of id 42, a request for 42 returns here
        // without ever posting loading, while a request for 43 goes on to the download and server
        // path.
        if (currentVideo != null && currentVideo.id == id) {
            viewModelScope.launch {
                downloads = withContext(Dispatchers.IO) { downloadRepo.loadDownloads(id) }
                // Assigned after withContext returns, so downloads is already updated when
                // observers see success.
                streamState.value = Resource.success(currentVideo)
            }
            return
        }

        // Set synchronously before launching, so observers see loading before any IO starts.
        streamState.value = Resource.loading(true)
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                downloads = downloadRepo.loadDownloads(id)
                // A downloaded copy takes precedence over loading from the server
                val video = if (local) downloadRepo.getVideo(id) else null
                Logger.log("refreshVideo: downloaded ${video?.title}")
                if (video != null) {
                    video.shouldContinue = false
                    // postValue because this runs on an IO thread, and returning here skips the
                    // server request.
                    streamState.postValue(Resource.success(video))
                    return@withContext
                }

                when (val res = videoRepo.getVideo(id, type)) {
                    is ApiResult.Success -> streamState.postValue(Resource.success(res.data))
                    is ApiResult.Error -> streamState.postValue(Resource.error(res.error))
                }
            }
        }
    }

    fun loadPerson(id: Long) {
        // No IO switch here, unlike refreshVideo, so getPerson runs on viewModelScope's
        // dispatcher.
        personState.value = Resource.loading(true)
        viewModelScope.launch {
            when (val res = videoRepo.getPerson(id)) {
                is ApiResult.Success -> personState.postValue(Resource.success(res.data))
                is ApiResult.Error -> personState.postValue(Resource.error(res.error))
            }
        }
    }
}
