/*
 * Keeps two grid headings lined up with the grid while it scrolls. On each scroll change it finds
 * the focused child and works back from that child's on-screen left edge to where the first item
 * would sit. It then sets the left margins of the plans title and the offers title from that
 * point, with the offers title shifted by plansCount item widths.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.leanback.widget.HorizontalGridView
import unnamed.AppUtils2 as AppUtils

class FocusAlignScrollListener(val gridView: HorizontalGridView, val holder: BonusPromoFragment): View.OnScrollChangeListener {

        override fun onScrollChange(v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
            // Only the grid's attached children are scanned, and if none has focus no margin
            // changes.
            for (i in 0 until gridView.childCount) {
                val child = gridView.getChildAt(i)
                if (child.hasFocus()) {
                    val childRect = Rect()
                    child.getGlobalVisibleRect(childRect)
                    // For example, a left edge of 400, a width of 150 and selectedPosition 2 give
                    // 100; this assumes every item is as wide as the focused child.
                    val newItemOffset = childRect.left - child.width * gridView.selectedPosition
                    // The offers title moves plansCount widths further; with index 1 that is 300.
                    val newTitleOffset = newItemOffset + child.width * holder.plansCount
                    val heroImageTitle = holder.binding.plansTitle as TextView
                    with(heroImageTitle) {
                        val layoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
                        layoutParams.leftMargin = newItemOffset + AppUtils.dpToPx(16)
                        this.layoutParams = layoutParams
                    }
                    val heroImageDescription = holder.binding.offersTitle as TextView
                    with(heroImageDescription) {
                        val layoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
                        layoutParams.leftMargin = newTitleOffset + AppUtils.dpToPx(16)
                        this.layoutParams = layoutParams
                    }
                }
            }
        }

}
