package unnamed

import ua.lormelor.androidtv.modules.vod.VideoPlayerActivity
import ua.lormelor.common.models.vod.Stream

/** Kind 1: each stream of VideoPlayerActivity.loadStream's flow becomes the player's stream and is played. */
class PlaybackEventCollector(val activity: VideoPlayerActivity, completion: Any?, val kind: Int) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        activity.stream = value as Stream?
        activity.playStream()
    }
}
