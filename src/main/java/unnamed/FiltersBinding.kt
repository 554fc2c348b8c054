/*
 * Bundles the filters screen's views so callers reach each one through a field instead of a
 * lookup. Nothing here inflates or searches, so whoever builds it supplies every view, and getRoot
 * hands the root back with its BrowseConstraingLayout type so callers need no cast.
 */
package unnamed

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.leanback.widget.VerticalGridView
import androidx.viewbinding.ViewBinding
import ua.lormelor.androidtv.widget.BrowseConstraingLayout
import ua.lormelor.androidtv.widget.WidgetVideoDescription

/** The views of fragment_filters that FiltersFragment uses; the root is also the filters frame. */
class FiltersBinding(
    private val rootView: BrowseConstraingLayout,
    val catName: TextView,
    val catValue: TextView,
    val clearButton: TextView,
    val contentLoading: FrameLayout,
    val filters: BrowseConstraingLayout,
    val filtersArrow: FrameLayout,
    val filtersContainer: LinearLayout,
    val filtersTitle: TextView,
    val gridFilter: VerticalGridView,
    val gridVideos: VerticalGridView,
    val itemCat: LinearLayout,
    val loading: FrameLayout,
    val noAvailableMovies: TextView,
    val tabs: View,
    val videoDescription: WidgetVideoDescription,
) : ViewBinding {
    /**
     * Overrides ViewBinding's View-returning getRoot with a narrower return type, which Kotlin
     * permits.
     */
    override fun getRoot(): BrowseConstraingLayout = rootView
}
