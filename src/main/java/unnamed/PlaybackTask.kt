package unnamed

import kotlinx.coroutines.CoroutineScope
import ua.lormelor.androidtv.modules.vod.VideoPlayerActivity

/** Kind 1: the progress-saving loop of the stream just started (VideoPlayerActivity.launchStats, on pendingJob). */
class PlaybackTask(val activity: VideoPlayerActivity, completion: Any?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.launchStats()
}
