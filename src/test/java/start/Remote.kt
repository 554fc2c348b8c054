package start

import android.app.Activity
import android.app.Dialog
import android.view.KeyEvent
import android.view.View
import android.view.Window
import org.robolectric.shadows.ShadowDialog

/** The dialog that shows over the activity, if any: a key goes to its window first. */
fun showingDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

/**
 * Presses [keyCode] as a TV remote does: the key goes to the showing dialog's window, else to [activity]'s; an arrow
 * that no view handles moves the focus as ViewRootImpl does (the focused view's focus search, then requestFocus),
 * which Robolectric's dispatchKeyEvent leaves out. The main looper then runs for [seconds].
 */
fun press(activity: Activity, keyCode: Int, seconds: Long = 1) {
    val dialog = showingDialog()
    val target: Window.Callback = dialog ?: activity
    val decor = (dialog?.window ?: activity.window).decorView
    val handled = target.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, keyCode))
    val direction = when (keyCode) {
        KeyEvent.KEYCODE_DPAD_UP -> View.FOCUS_UP
        KeyEvent.KEYCODE_DPAD_DOWN -> View.FOCUS_DOWN
        KeyEvent.KEYCODE_DPAD_LEFT -> View.FOCUS_LEFT
        KeyEvent.KEYCODE_DPAD_RIGHT -> View.FOCUS_RIGHT
        else -> 0
    }
    if (!handled && direction != 0) {
        val focused = decor.findFocus()
        val next = focused?.focusSearch(direction)
        if (next != null && next != focused) next.requestFocus(direction)
    }
    target.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, keyCode))
    val end = System.currentTimeMillis() + seconds * 1000
    idleUntil(seconds) { System.currentTimeMillis() >= end }
}

/** Presses each key in turn, as [press] does. */
fun press(activity: Activity, vararg keyCodes: Int) = keyCodes.forEach { press(activity, it) }
