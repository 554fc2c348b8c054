package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.VerticalGridView
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * PromotionsFragment's actions tab (tab 0): the server's promotions as cards (InfoPromotionAdapter kind 1).
 * firstContent is true for the instance the screen opens with, false for one made by selecting the tab.
 */
class PromoListFragment(@JvmField val firstContent: Boolean) : Fragment() {
    val promotions = ArrayObjectAdapter(InfoPromotionAdapter({ Unit }, 1))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        VerticalGridView(requireContext()).apply {
            setNumColumns(3)
            adapter = ItemBridgeAdapter(promotions)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val repository = (requireParentFragment() as PromotionsFragment).getViewModel().repository
        viewLifecycleOwner.lifecycleScope.launch {
            val result = repository.fetchPromotions()
            if (result is ApiSuccess) promotions.setItems(result.data.data, null)
        }
    }
}
