/*
 * Finds every view of the given root during construction with ViewCompat.requireViewById and keeps
 * only the children, not the root. @JvmField exposes each property as a plain Java field without a
 * getter.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.leanback.widget.VerticalGridView
import ua.lormelor.androidtv.R

/** The views of fragment_promo_friends (DefaultTabFragment, drawn by PromoFriendsStateObserver). */
class FragmentPromoFriendsBinding(root: View) {
    /**
     * Lookups run in declaration order, and requireViewById throws IllegalArgumentException for a
     * missing id. A layout without any one of these twelve ids therefore cannot produce a binding.
     */
    @JvmField val title: TextView = ViewCompat.requireViewById(root, R.id.title)
    @JvmField val container: ViewGroup = ViewCompat.requireViewById(root, R.id.container)
    @JvmField val statusLayout: View = ViewCompat.requireViewById(root, R.id.status_layout)
    @JvmField val progressBar: ProgressBar = ViewCompat.requireViewById(root, R.id.progress_bar)
    @JvmField val errorText: TextView = ViewCompat.requireViewById(root, R.id.error_text)
    @JvmField val emptyTitle: TextView = ViewCompat.requireViewById(root, R.id.empty_title)
    @JvmField val emptyHint: TextView = ViewCompat.requireViewById(root, R.id.empty_hint)
    @JvmField val emptyImage: ImageView = ViewCompat.requireViewById(root, R.id.empty_image)
    @JvmField val emptyText: TextView = ViewCompat.requireViewById(root, R.id.empty_text)
    @JvmField val recyclerContainer: View = ViewCompat.requireViewById(root, R.id.recycler_container)
    /**
     * A view found with a type other than the declared one fails the assignment with
     * ClassCastException.
     */
    @JvmField val recycler: VerticalGridView = ViewCompat.requireViewById(root, R.id.recycler)
    @JvmField val dots: View = ViewCompat.requireViewById(root, R.id.dots)
}
