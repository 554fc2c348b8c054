package unnamed

import android.view.KeyEvent
import android.view.View
import ua.lormelor.androidtv.widget.WidgetPlaybackControl

/** Key listener of the VOD control's seekbar: center/enter seeks forward while held and commits on release. */
class SeekBarKeyListener(private val control: WidgetPlaybackControl, private val kind: Int) : View.OnKeyListener {
  override fun onKey(view: View, keyCode: Int, event: KeyEvent): Boolean {
    control.handleSeekKey(true, keyCode, event)
    return false
  }
}
