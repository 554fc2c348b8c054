/*
 * Runs one of three coroutine bodies for the player activity, chosen by kind: 0 collects the view
 * model's playback flow with collectLatest into a PlaybackEventCollector, 1 hands an ApiRequest to
 * ApiResult.safeCall, and any other value runs the kind 1 body again on Dispatchers.IO.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext
import ua.lormelor.androidtv.modules.vod.VideoPlayerActivity

/**
 * Coroutine bodies run for [VideoPlayerActivity], chosen by [kind].
 */
class PlayerLaunchCoroutine(private val kind: Byte, private val activity: VideoPlayerActivity, private val videoId: Long) {

    suspend fun run() {
        when (kind) {
            0.toByte() -> {
                val viewModel = activity.viewModel
                val trailerFlag = activity.isTrailer
                val flow = viewModel.createPlaybackFlow(videoId, trailerFlag, null)
                val task = PlaybackEventCollector(activity, null, 1)
                flow.collectLatest(task)
                return
            }
            1.toByte() -> {
                val request = ApiRequest(activity, videoId, null, 5)
                ApiResult.safeCall(request)
                return
            }
            else -> {
                // Only this branch leaves the caller's dispatcher; kinds 0 and 1 run wherever
                // run() was called.
                val task = PlayerLaunchCoroutine(1, activity, videoId)
                withContext(Dispatchers.IO) {
                    task.run()
                }
                return
            }
        }
    }
}
