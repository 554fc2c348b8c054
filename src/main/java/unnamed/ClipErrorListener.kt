package unnamed

import android.media.MediaPlayer
import ua.lormelor.androidtv.modules.vod.VideoPlayerActivity

/** A clip that cannot be played is skipped: playback goes on as after the clip's end. */
class ClipErrorListener(private val activity: VideoPlayerActivity) : MediaPlayer.OnErrorListener {
  override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
    ClipCompletionListener(activity).onCompletion(mp)
    return true
  }
}
