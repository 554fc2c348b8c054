package unnamed

import android.view.View
import ua.lormelor.androidtv.modules.vod.VideoPlayerActivity

/** A click on the video surface (kind 0) goes to the player's click handling (VideoPlayerListener.onViewClicked). */
class PlayerClickListener(val activity: VideoPlayerActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) = activity.playerListener.onViewClicked(view)
}
