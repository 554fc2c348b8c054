package unnamed

import ua.lormelor.androidtv.modules.vod.VideoDetailActivity

/** VideoDetailActivity's load (MultiActionSuspendLambda kind 15): each value collected loads the screen's video of that type, as VideoPlayerActivity.onCreate asks for it. */
class DetailCollector(private val activity: VideoDetailActivity, private val type: String, continuation: Any?, kind: Int) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) = activity.viewModel.loadVideo(activity.videoId, true, type)
}
