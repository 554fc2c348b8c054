package unnamed

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.leanback.widget.BrowseFrameLayout
import ua.lormelor.androidtv.widget.WidgetProfileButton

/** The views of fragment_profile_select_profile. */
class ProfileSelectBinding(
    val root: BrowseFrameLayout, val btnOther: WidgetProfileButton, val btnSignOut: WidgetProfileButton,
    val contentRoot: BrowseFrameLayout, val head: TextView, val image: ImageView, val lastAccount: LinearLayout,
    val userName: TextView
)
