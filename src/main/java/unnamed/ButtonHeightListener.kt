/*
 * Resizes a button-like TextView to the drawer item height once, after its first layout change.
 * The listener unregisters itself before changing anything, so it runs a single time. kind picks
 * which widget type the view is cast to, and every branch then applies the same height.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import ua.lormelor.androidtv.R
import ua.lormelor.androidtv.widget.WidgetButton
import ua.lormelor.androidtv.widget.WidgetDialogButton
import ua.lormelor.androidtv.widget.WidgetProfileButton

class ButtonHeightListener(
    private val textView: TextView,
    private val context: Context,
    private val kind: Byte
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View,
        left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        // Removing the listener first makes it one-shot, since assigning layoutParams below
        // requests another layout pass.
        view.removeOnLayoutChangeListener(this)

        // kind 0 means WidgetButton, 1 means WidgetDialogButton, and any other value means
        // WidgetProfileButton.
        val button = when (kind) {
            0.toByte() -> textView as WidgetButton
            1.toByte() -> textView as WidgetDialogButton
            else       -> textView as WidgetProfileButton
        }
        val descriptionLayoutParams =
            (button.layoutParams as ViewGroup.LayoutParams).apply {
                // getDimension returns pixels as a float, and toInt truncates it, so 56.7 becomes
                // 56.
                this.height = (context.resources)
                    .getDimension(R.dimen.drawer_item_height)
                    .toInt()
            }

        button.layoutParams = descriptionLayoutParams
    }
}
