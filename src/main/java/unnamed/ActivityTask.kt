package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import ua.lormelor.androidtv.modules.vod.VideoPlayerActivity

/** Kind 8: the bad-connection message fades out again 5 s after showBadConnectionMessage showed it. */
class ActivityTask(val activity: VideoPlayerActivity, completion: Any?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(5000L)
        AppUtils2.fadeOutDefault(activity.binding.connectionMessageContainer, null, 3)
    }
}
