/*
 * Finds the promo offer dialog's eight views once, when the binding is constructed from the given
 * root. ViewCompat.requireViewById throws IllegalArgumentException when an id is missing, so a
 * layout without one of these ids fails here instead of later with a null view.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import ua.lormelor.androidtv.R
import ua.lormelor.androidtv.widget.WidgetBack
import ua.lormelor.androidtv.widget.WidgetDialogButton
import ua.lormelor.androidtv.widget.WidgetSquareButton

/** The views of dialog_promo_offer (PromoOfferDialog); UiActionRunnable kind 2 links the first four for D-pad focus. */
class DialogPromoOfferBinding(@JvmField val root: View) {
    @JvmField val titleView: TextView = ViewCompat.requireViewById(root, R.id.title)
    @JvmField val backButton: WidgetBack = ViewCompat.requireViewById(root, R.id.button_back)
    @JvmField val dialogButton: WidgetDialogButton = ViewCompat.requireViewById(root, R.id.button)
    @JvmField val squareButton: WidgetSquareButton = ViewCompat.requireViewById(root, R.id.button_info)
    @JvmField val image: ImageView = ViewCompat.requireViewById(root, R.id.image)
    @JvmField val textAfterBuy: TextView = ViewCompat.requireViewById(root, R.id.description)
    @JvmField val code: TextView = ViewCompat.requireViewById(root, R.id.code)
    @JvmField val condition: TextView = ViewCompat.requireViewById(root, R.id.condition)

    companion object {
        // A null parent with attachToRoot false leaves root unattached and drops the layout root's
        // XML layout params; the caller decides where root goes.
        @JvmStatic fun inflate(inflater: LayoutInflater) = DialogPromoOfferBinding(inflater.inflate(R.layout.dialog_promo_offer, null, false))
    }
}
