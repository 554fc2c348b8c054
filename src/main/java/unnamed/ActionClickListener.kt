package unnamed

import android.view.View
import ua.lormelor.androidtv.widget.WidgetPlaybackControl

/** Click listener of a button of the VOD control bar: the control's listener is told of the clicked button. */
class ActionClickListener(private val control: WidgetPlaybackControl, private val kind: Int) : View.OnClickListener {
  override fun onClick(view: View) {
    control.listener?.onViewClicked(view)
  }
}
