package unnamed

import android.media.MediaPlayer
import android.view.View
import ua.lormelor.androidtv.modules.vod.VideoPlayerActivity

/**
 * End of the intro clip: clip mode ends, the clip view goes away and the player takes over the way
 * onCreate starts it without a clip (a catchup loads its programme, a requested playback begins).
 */
class ClipCompletionListener(private val activity: VideoPlayerActivity) : MediaPlayer.OnCompletionListener {
  override fun onCompletion(mp: MediaPlayer?) {
    activity.isClipMode = false
    activity.binding.videoView.visibility = View.GONE
    if (activity.video?.mType == "catchup") {
      activity.loadProgram()
    } else if (activity.playbackRequested) {
      activity.beginPlayback()
    }
    activity.player?.setPlayWhenReady(true)
  }
}
