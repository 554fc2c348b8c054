package unnamed

import retrofit2.Response
import ua.lormelor.androidtv.modules.vod.VideoPlayerActivity

/** Saves the watched seconds of the playing video or episode (GET stats); catchup is sent only for a catchup video. */
class ApiRequest(
    private val activity: VideoPlayerActivity,
    private val duration: Long,
    completion: Any?,
    kind: Int
) : suspend () -> Response<Void> {
    override suspend fun invoke(): Response<Void> {
        val id = activity.episode?.id ?: activity.video!!.id
        val catchup = if (activity.video?.mType == "catchup") true else null
        return activity.viewModel.vodRepository.api.vodStats(id, duration, catchup)
    }
}
