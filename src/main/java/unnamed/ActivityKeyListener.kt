package unnamed

import android.view.KeyEvent
import android.view.View
import ua.lormelor.androidtv.modules.vod.VideoPlayerActivity

/** Set on the player's clicked views: each key pressed on them restarts the controls' hide delay. */
class ActivityKeyListener(val activity: VideoPlayerActivity) : View.OnKeyListener {
    override fun onKey(view: View?, keyCode: Int, event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN) activity.scheduleHide()
        return false
    }
}
