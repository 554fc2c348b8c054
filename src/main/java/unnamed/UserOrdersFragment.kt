package unnamed

import androidx.fragment.app.Fragment
import androidx.leanback.widget.HorizontalGridView

/** The purchases tab of the promotions hub; UiActionRunnable kind 3 keeps its first horizontal grid. */
class UserOrdersFragment() : Fragment() {
    @JvmField var source: FragmentPromoUserOrdersBinding? = null
    @JvmField var horizontalGrid: HorizontalGridView? = null
    /** PromotionsFragment's tab row, handed over when the tab is opened. */
    @JvmField var tabs: HorizontalGridView? = null

    constructor(tabs: HorizontalGridView) : this() {
        this.tabs = tabs
    }
}
