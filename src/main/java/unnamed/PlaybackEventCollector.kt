package unnamed

import ua.lormelor.androidtv.modules.vod.VideoPlayerActivity
import ua.lormelor.common.models.vod.Stream

/**
 * Each stream of VideoPlayerActivity.loadStream's flow (kind 1) begins playback; other kinds play the new stream.
 * A failed load shows its error.
 */
class PlaybackEventCollector(val activity: VideoPlayerActivity, completion: Any?, val kind: Int) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        when (value) {
            is LoadSuccess -> invoke(value.data)
            is ErrorResult -> activity.showError(value.apiError.message, true)
            is Stream -> {
                activity.stream = value
                if (kind == 1) activity.beginPlayback() else activity.playStream()
            }
        }
    }
}
