/*
 * Binding holding the root and three icon views of an inflated card_instruction layout, built by
 * bind.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import ua.lormelor.androidtv.R

/** The views of card_instruction (the card icons of dialog_cards). */
class CardInstructionBinding(
    @JvmField val root: LinearLayout,
    @JvmField val firstIcon: ImageView,
    @JvmField val secondIcon: ImageView,
    @JvmField val thirdIcon: ImageView
) {
    companion object {
        /**
         * bind needs the passed view to be the LinearLayout root; a missing icon id yields null,
         * and the cast then throws.
         */
        @JvmStatic
        fun bind(view: View) = CardInstructionBinding(view as LinearLayout, view.findViewById<View>(R.id.first_icon) as ImageView,
            view.findViewById<View>(R.id.second_icon) as ImageView, view.findViewById<View>(R.id.third_icon) as ImageView)
    }
}
