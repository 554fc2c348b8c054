/*
 * Reacts once to a view's layout change by adjusting another view's size or margin from the
 * measured view. kind selects the target: a FiltersFragment footer grid or a VideoPlayerActivity
 * description. Each handled branch removes the listener before it edits layout params.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.leanback.widget.VerticalGridView
import ua.lormelor.androidtv.modules.vod.VideoPlayerActivity
import ua.lormelor.androidtv.widget.WidgetVideoDescriptionBigText

class LayoutSizeListener(
    private val target: Any,
    private val kind: Byte
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View,
        left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        when (kind) {
            0.toByte() -> throw NullPointerException()
            1.toByte() -> {
                view.removeOnLayoutChangeListener(this)
                val filters = target as FiltersFragment
                val grid = filters.binding.footer as VerticalGridView
                val descriptionLayoutParams = (grid.layoutParams as ViewGroup.LayoutParams).apply {
                    // The footer grid takes the measured view's width, and the filters are hidden
                    // only after that width is applied.
                    width = view.width
                }
                grid.layoutParams = descriptionLayoutParams
                filters.hideFilters()
            }
            else -> {
                view.removeOnLayoutChangeListener(this)
                val activity = target as VideoPlayerActivity
                // The margin is the view height plus the result of dpToPx(24); for example, height
                // 300 and a result of 48 give 348.
                activity.descriptionBottomMargin = view.height + DensityUtil.dpToPx(24, activity)
                // The stored activity margin is reused here, so the field and the layout stay in
                // sync.
                val cdHeight = activity.binding.videoDescription as WidgetVideoDescriptionBigText
                cdHeight.layoutParams = (cdHeight.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    this.bottomMargin = activity.descriptionBottomMargin
                }
            }
        }
    }
}
