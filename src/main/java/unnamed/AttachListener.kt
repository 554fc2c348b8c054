/*
 * Applies a one-off layout change to child when an attach event arrives, with type picking the
 * action. Types 0 and 2 set 8 dp side margins, 1 sets the tab card height and 3 asks the video
 * card to recompute its width; each first unregisters from parent, so the listener is expected to
 * sit on parent. Any other type inserts child at index 0 of parent on attach or detach and
 * unregisters from the view that fired.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import ua.lormelor.androidtv.R
import ua.lormelor.androidtv.cards.CardTabs

class AttachListener(val parent: ViewGroup, val child: View, val type: Byte) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        when (type.toInt()) {
            0 -> {
                parent.removeOnAttachStateChangeListener(this)
                child.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    leftMargin = AppUtils2.dpToPx(8)
                    rightMargin = AppUtils2.dpToPx(8)
                }
            }
            1 -> {
                parent.removeOnAttachStateChangeListener(this)
                child.updateLayoutParams<ViewGroup.LayoutParams> {
                    // A CardTabs with mainType set gets tab_card_height, otherwise
                    // tab_card_height_small; getDimension returns pixels as a float, truncated
                    // here by toInt.
                    height = if ((child as CardTabs).mainType) child.context.resources.getDimension(R.dimen.tab_card_height).toInt() else child.context.resources.getDimension(R.dimen.tab_card_height_small).toInt()
                }
            }
            2 -> {
                parent.removeOnAttachStateChangeListener(this)
                child.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    leftMargin = AppUtils2.dpToPx(8)
                    rightMargin = AppUtils2.dpToPx(8)
                }
            }
            3 -> {
                parent.removeOnAttachStateChangeListener(this)
                (child as VideoCardView).updateWidth()
            }
            else -> {
                parent.addView(child, 0)
                v.removeOnAttachStateChangeListener(this)
            }
        }
    }

    override fun onViewDetachedFromWindow(v: View) {
        when (type.toInt()) {
            0, 1, 2, 3 -> {
            }
            else -> {
                parent.addView(child, 0)
                v.removeOnAttachStateChangeListener(this)
            }
        }
    }
}
