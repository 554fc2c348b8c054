package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import ua.lormelor.androidtv.R

/** The views of empty_cards (shown by dialog_cards when there are no cards). */
class EmptyCardsBinding(@JvmField val root: LinearLayout, @JvmField val icon: ImageView) {
    companion object {
        @JvmStatic
        fun bind(view: View) = EmptyCardsBinding(view as LinearLayout, view.findViewById<View>(R.id.icon) as ImageView)
    }
}
