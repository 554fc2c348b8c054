package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.HorizontalGridView
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.Presenter
import ua.lormelor.androidtv.widget.MyVerticalbGridView
import ua.lormelor.common.models.promotions.PromoUserOrdersOffer

/** The purchases tab of the promotions hub; UiActionRunnable kind 3 keeps its first horizontal grid. */
class UserOrdersFragment() : Fragment() {
    @JvmField var source: FragmentPromoUserOrdersBinding? = null
    @JvmField var horizontalGrid: HorizontalGridView? = null
    /** PromotionsFragment's tab row, handed over when the tab is opened. */
    @JvmField var tabs: HorizontalGridView? = null

    constructor(tabs: HorizontalGridView) : this() {
        this.tabs = tabs
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentPromoUserOrdersBinding(MyVerticalbGridView(requireContext()))
        source = binding
        return binding.grid
    }

    override fun onDestroyView() {
        super.onDestroyView()
        source = null
        horizontalGrid = null
    }

    /** The user's offer orders (loaded with the hub's balance, SubscriptionTask kind 4) in one row of order cards. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val repository = (requireParentFragment() as PromotionsFragment).getViewModel().repository as BonusViewModel
        val orders = ArrayObjectAdapter(OrderPresenter(CallbackDispatcher2(this, 27)))
        orders.addAll(0, repository.purchases ?: emptyList<Any>())
        val rows = ArrayObjectAdapter(ListRowPresenter())
        rows.add(ListRow(null, orders))
        source!!.grid.setAdapter(rows)
        source!!.grid.post(UiActionRunnable(this, 3))
    }

    /** An order's card; a click shows the order's code (CallbackDispatcher2 kind 27). */
    private class OrderPresenter(private val onClick: (Any?) -> Any?) : Presenter() {
        override fun onCreateViewHolder(parent: ViewGroup) = ViewHolder(PromoOrderView(parent.context))

        override fun onBindViewHolder(holder: ViewHolder, item: Any?) {
            val order = item as PromoUserOrdersOffer
            (holder.view as PromoOrderView).setOrder(order)
            holder.view.setOnClickListener { onClick(order) }
        }

        override fun onUnbindViewHolder(holder: ViewHolder) {}
    }
}
