/*
 * Sets target's top margin to 16 dp once anchor is attached to a window.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import unnamed.AppUtils2.dpToPx

class TopMarginAttachListener(
    val anchor: View,
    val target: View,
    val kind: Byte,
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {
        // Unregisters itself first, so later attachments of anchor leave the margin alone.
        anchor.removeOnAttachStateChangeListener(this)
        val lp = target.layoutParams as ViewGroup.MarginLayoutParams
        lp.topMargin = dpToPx(16)
        target.layoutParams = lp
    }

    override fun onViewDetachedFromWindow(view: View) {
    }
}
