package unnamed

import ua.lormelor.androidtv.widget.MyVerticalbGridView

/** The grid of UserOrdersFragment. */
class FragmentPromoUserOrdersBinding(@JvmField val grid: MyVerticalbGridView)
