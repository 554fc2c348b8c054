package unnamed

import android.view.ViewGroup
import androidx.leanback.widget.Presenter
import ua.lormelor.androidtv.R
import ua.lormelor.common.models.vod.Video

/**
 * The video-card presenter: a VideoCardView per Video, bound with the flags given here. size picks the card's dimens
 * (VideoCardView.applyDimensions): 14 in the rows and six-column grids, 12 in search and beside the filters, 8 in a
 * plan's panel; the numbered grids (size 0) take 14's.
 */
class ListRowConfig @JvmOverloads constructor(val size: Int, val hideDelivery: Boolean, val showDelivery: Boolean, val period: Boolean = false) : Presenter() {

    constructor(hideDelivery: Boolean, showDelivery: Boolean, period: Boolean, numbered: Boolean) : this(0, hideDelivery, showDelivery, period)

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder = ViewHolder(object : VideoCardView(parent.context) {}.apply {
        val (width, height) = when (size) {
            8 -> R.dimen.video_card_width_8 to R.dimen.video_card_height_8
            12 -> R.dimen.video_card_width_12 to R.dimen.video_card_height_12
            else -> R.dimen.video_card_width_14 to R.dimen.video_card_height_14
        }
        applyDimensions(width, height, R.dimen.video_card_number_width, R.dimen.video_card_number_text_size)
    })

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any?) {
        (viewHolder.view as VideoCardView).bind(item as Video, hideDelivery, showDelivery, period)
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {}
}
