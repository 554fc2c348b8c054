package unnamed

import android.view.View
import ua.lormelor.androidtv.modules.vod.VideoPlayerActivity

/** Buttons of the player's "play the next episode?" question: kind 2 (yes) plays it, kind 3 (no) leaves the player. */
class AlertActionHandler(private val activity: VideoPlayerActivity, private val kind: Int) : View.OnClickListener {
  override fun onClick(view: View?) {
    if (kind == 2) {
      activity.playNextEpisode()
    } else {
      activity.finish()
    }
  }
}
