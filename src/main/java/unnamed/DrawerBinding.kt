/*
 * Holds the drawer's views as constructor properties and exposes rootView through
 * ViewBinding.getRoot. Each of the four category rows (all, first, second, radio) has a container,
 * an icon and a text view.
 */
package unnamed

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.leanback.widget.BrowseFrameLayout
import androidx.leanback.widget.VerticalGridView
import androidx.viewbinding.ViewBinding

/** The views of fragment_main_drawer that DrawerFragment uses; the root is also the browse frame. */
class DrawerBinding(
    private val rootView: BrowseFrameLayout,
    val allChannels: LinearLayout,
    val channelsArrow: ImageView,
    val allChannelsText: TextView,
    val container: LinearLayout,
    val browseFrame: BrowseFrameLayout,
    val firstChannels: LinearLayout,
    val firstChannelsText: TextView,
    val grid: VerticalGridView,
    val icAllChannels: ImageView,
    val icFirstChannels: ImageView,
    val icRadio: ImageView,
    val icSecondChannels: ImageView,
    val radioChannels: LinearLayout,
    val radioChannelsText: TextView,
    val secondChannels: LinearLayout,
    val secondChannelsText: TextView,
) : ViewBinding {
    /**
     * Returns the narrower BrowseFrameLayout type, which Kotlin allows as a covariant override of
     * ViewBinding's View return, so Kotlin callers need no cast.
     */
    override fun getRoot(): BrowseFrameLayout = rootView
}
