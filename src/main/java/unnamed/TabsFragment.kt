package unnamed

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.leanback.widget.HorizontalGridView
import ua.lormelor.androidtv.cards.CardTabs

/**
 * The tab row whose focus CallbackAdapter kind 9 steers: four tabs, then the grid. Nothing in the
 * tree builds it; it holds only what that branch reads.
 */
class TabsFragment : Fragment() {
    val handler = Handler(Looper.getMainLooper())
    var pendingAction: Runnable? = null
    lateinit var binding: Views

    class Views(val firstView: CardTabs, val secondView: CardTabs, val thirdView: CardTabs, val fourthView: CardTabs, val gridView: HorizontalGridView)
}
