/*
 * Loads video data for playback in two ways. collectStream emits a loading state and then the
 * result of fetchStream into its collector. loadVideo fills items with locally stored trailers
 * and, when standalone, tries the stored video before asking the network for details, publishing
 * the outcome to the view model's controls.
 */
package unnamed

import ua.lormelor.common.models.vod.Video

suspend fun vy0<Any?>.collectStream(vodViewModel: VodPlaybackViewModel, videoId: Long, loadMetadata: Boolean, trailerLanguage: String) {
        // Loading is emitted before the request starts, so collectors see it before any result.
        emit(LoadingState(true))
        val result = vodViewModel.vodRepository.fetchStream(videoId, loadMetadata, trailerLanguage)
        when (result) {
            is ApiSuccess -> emit(LoadSuccess(result.value))
            is ApiFailure -> emit(ErrorResult(result.error, ErrorWrapper(result.error)))
            else -> throw NoWhenBranchMatchedException()
        }
    }

suspend fun VodPlaybackViewModel.loadVideo(videoId: Long, standalone: Boolean, defaultLanguage: String) {
        val trailerSource = localSource as VodLocalSourceImpl
        // items is replaced by this profile's stored trailers whether or not a video is found
        // later.
        items = trailerSource.dao.fetchVodTrailer(trailerSource.session.profileKey(), videoId)
        var video: Video? = null
        // Only standalone loads look for a stored video; otherwise details always come from the
        // network.
        if (standalone) {
            val itemSource = localSource as VodLocalSourceImpl
            video = itemSource.dao.fetchVodItem(itemSource.session.profileKey(), videoId) as Video?
        }
        video?.getTitle()
        Logger3.d()
        if (video != null) {
            // The stored video is published with setShouldContinue(false), and in that case no
            // network request is made.
            video.setShouldContinue(false)
            getControls().publish(LoadSuccess(video))
        } else {
            val details = vodRepository.fetchVideoDetails(videoId, defaultLanguage)
            when (details) {
                is ApiSuccess -> {
                    getControls().publish(LoadSuccess(details.value))
                }
                is ApiFailure -> {
                    getControls().publish(ErrorResult(details.error, ErrorWrapper(details.error)))
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
