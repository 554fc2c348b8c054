package unnamed

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import ua.lormelor.androidtv.modules.vod.VideoDetailActivity
import ua.lormelor.androidtv.modules.vod.VideoPlayerActivity

/** VideoDetailActivity's main-row buttons (its `childFocusListener`). */
class VideoDetailRowListener(val activity: VideoDetailActivity) : MainRowListener {
    // A null episode plays the video itself.
    override fun onPlayClick() = activity.playEpisode(null)

    override fun onTrailerClick() {
        val video = activity.mVideo
        activity.playerLauncher.launch(
            Intent(activity, VideoPlayerActivity::class.java).putExtra("video_id", video.id)
                .putExtra("trailer", true).putExtra("type", video.mType)
        )
    }

    // Add and remove pass "catalog", as FavoritesRepository does.
    override fun onFavoriteClick() = call {
        if (activity.mVideo.isFavorite == true) it.delFromFavorites(activity.mVideo.id, "catalog")
        else it.putToFavorites(activity.mVideo.id, "catalog")
    }

    override fun onLikeClick() = call { it.putLike(activity.mVideo.id, activity.mVideo.mType) }

    override fun onDislikeClick() = call { it.putDislike(activity.mVideo.id, activity.mVideo.mType) }

    // Sends the request, then loads the video again so that the row shows the new state.
    private fun call(request: suspend (ua.lormelor.common.network.VodApi) -> Any?) {
        activity.lifecycleScope.launch {
            request(activity.viewModel.vodRepository.api)
            activity.viewModel.loadVideo(activity.mVideo.id, false, activity.mVideo.mType)
        }
    }
}
