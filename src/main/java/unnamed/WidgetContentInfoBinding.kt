/*
 * Implements ViewBinding for the content info widget. The root is private and returned by getRoot,
 * and the title, gradient, programme info, video description and watch button views are public
 * read-only properties.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import ua.lormelor.androidtv.widget.WidgetContentInfo
import ua.lormelor.androidtv.widget.WidgetProgramInfo
import ua.lormelor.androidtv.widget.WidgetVideoDescription

/** The views of widget_content_info that WidgetContentInfo uses. */
class WidgetContentInfoBinding(
    private val rootView: WidgetContentInfo,
    val collectionTitle: TextView,
    val gradientInfo: View,
    val programInfo: WidgetProgramInfo,
    val videoDescription: WidgetVideoDescription,
    val watch: LinearLayout,
    val playIcon: ImageView,
    val watchText: TextView,
) : ViewBinding {
    /**
     * The covariant return type lets Kotlin callers use the root as a WidgetContentInfo without a
     * cast.
     */
    override fun getRoot(): WidgetContentInfo = rootView
}
