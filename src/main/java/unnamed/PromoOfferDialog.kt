package unnamed

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels

/**
 * The bought offer: its image, title, text after buying, code and conditions (CallbackDispatcher2
 * cases 25 and 27); the activity's SubscriptionViewModel sends the code by mail (case 26).
 */
class PromoOfferDialog(
    @JvmField val image: String?,
    @JvmField val title: String?,
    @JvmField val textAfterBuy: String?,
    @JvmField val code: String?,
    @JvmField val condition: String?
) : DialogFragment() {
    @JvmField val viewModelLazy: Lazy<SubscriptionViewModel> = activityViewModels()
    @JvmField var views: DialogPromoOfferBinding? = null
}
