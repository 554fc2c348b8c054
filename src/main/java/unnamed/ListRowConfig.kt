package unnamed

import android.view.ViewGroup
import androidx.leanback.widget.Presenter
import ua.lormelor.common.models.vod.Video

/**
 * The video-card presenter: a VideoCardView per Video, bound with the flags given here. What size
 * (14, 12, 8) sets on the card is not described by any caller; it is kept as given.
 */
class ListRowConfig @JvmOverloads constructor(val size: Int, val hideDelivery: Boolean, val showDelivery: Boolean, val period: Boolean = false) : Presenter() {

    constructor(hideDelivery: Boolean, showDelivery: Boolean, period: Boolean, numbered: Boolean) : this(0, hideDelivery, showDelivery, period)

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder = ViewHolder(object : VideoCardView(parent.context) {})

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any?) {
        (viewHolder.view as VideoCardView).bind(item as Video, hideDelivery, showDelivery, period)
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {}
}
