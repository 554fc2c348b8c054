package unnamed

import android.view.View
import ua.lormelor.androidtv.widget.WidgetPlaybackControl

/** Focus listener of a button of the VOD control bar: the button's action name shows while it has focus. */
class ActionFocusListener(private val control: WidgetPlaybackControl, private val kind: Int) : View.OnFocusChangeListener {
  override fun onFocusChange(view: View, hasFocus: Boolean) {
    val views = control.views
    val name = when (kind) {
      0 -> views.skipNextActionName
      1 -> views.audiosActionName
      2 -> views.subtitlesActionName
      3 -> views.settingsActionName
      4 -> views.favoritesActionName
      5 -> views.speedActionName
      6 -> views.toStartActionName
      7 -> views.skipPreviousActionName
      8 -> views.fastRewindActionName
      9 -> views.playActionName
      else -> views.fastForwardActionName
    }
    name.visibility = if (hasFocus) View.VISIBLE else View.INVISIBLE
  }
}
