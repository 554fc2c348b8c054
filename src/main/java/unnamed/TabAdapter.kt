package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ua.lormelor.androidtv.cards.CardTabs

/**
 * The tabs of a tab bar, one CardTabs of the given type each: a click selects the tab, and focus
 * changes are passed on to the listener.
 */
class TabAdapter(
    private val items: List<TabItem>,
    private val listener: TabSelectionListener,
    private val type: String,
    private val scrollable: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val card = CardTabs(parent.context, null)
        card.setType(type)
        return object : RecyclerView.ViewHolder(card) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val card = holder.itemView as CardTabs
        val item = items[position]
        card.bindItem(item, scrollable)
        card.setOnClickListener { listener.onTabSelected(card, item) }
        card.onFocusChanged = { _, hasFocus -> listener.onTabFocusChanged(card, item, hasFocus) }
    }
}
