package unnamed

import android.view.KeyEvent
import android.view.View
import ua.lormelor.androidtv.modules.vod.VideoPlayerActivity

/**
 * Keys on the video surface (kind 0) while the controls are hidden: left and right seek with the
 * growing steps of rewind and fastForward, any other key down shows the controls.
 */
class PlayerKeyListener(val activity: VideoPlayerActivity, val kind: Int) : View.OnKeyListener {
    override fun onKey(view: View?, keyCode: Int, event: KeyEvent): Boolean {
        if (event.action != KeyEvent.ACTION_DOWN || activity.controlState != ControlState.HIDED) return false
        when (keyCode) {
            KeyEvent.KEYCODE_DPAD_LEFT -> activity.rewind()
            KeyEvent.KEYCODE_DPAD_RIGHT -> activity.fastForward()
            KeyEvent.KEYCODE_BACK -> return false
            else -> activity.showControls()
        }
        return true
    }
}
