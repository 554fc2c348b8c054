package unnamed

import android.view.View
import androidx.leanback.widget.BrowseFrameLayout
import androidx.leanback.widget.HorizontalGridView
import androidx.viewbinding.ViewBinding
import ua.lormelor.androidtv.cards.CardTabs

/** The views of fragment_main_tab that MainTabFragment uses; the root is also the browse frame. */
class FragmentMainTabBinding(
    private val rootView: BrowseFrameLayout,
    val bgLine: View,
    val grid: HorizontalGridView,
    val myVideo: CardTabs,
    val myLormelor: CardTabs,
    val profile: CardTabs,
    val search: CardTabs,
    val singleTab: CardTabs,
    val browseFrame: BrowseFrameLayout,
) : ViewBinding {
    override fun getRoot(): BrowseFrameLayout = rootView
}
