package unnamed

import android.view.KeyEvent
import android.view.View
import ua.lormelor.androidtv.widget.WidgetPlaybackControl

/**
 * Seekbar key listener. Kind 1, the VOD control's seekbar: center/enter seeks forward while held and commits on
 * release. Kind 0, PlaybackControlsFragment's seekbar: left/right step the seek, center/enter commits it.
 */
class SeekBarKeyListener(private val target: Any, private val kind: Int) : View.OnKeyListener {
  override fun onKey(view: View, keyCode: Int, event: KeyEvent): Boolean {
    if (kind == 0) {
      val fragment = target as PlaybackControlsFragment
      if ((keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) && event.action == KeyEvent.ACTION_DOWN) {
        fragment.hideControls()
        fragment.seekStep(keyCode == KeyEvent.KEYCODE_DPAD_RIGHT)
        return true
      }
      if ((keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) && fragment.controlsHidden) {
        if (event.action == KeyEvent.ACTION_UP) fragment.commitSeek(false)
        return true
      }
      return false
    }
    val control = target as WidgetPlaybackControl
    control.handleSeekKey(true, keyCode, event)
    return false
  }
}
