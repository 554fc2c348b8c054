package unnamed

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import ua.lormelor.androidtv.R
import ua.lormelor.androidtv.widget.WidgetBack
import ua.lormelor.androidtv.widget.WidgetDialogButton
import ua.lormelor.androidtv.widget.WidgetSquareButton

/** The views of dialog_promo_offer (PromoOfferDialog); UiActionRunnable kind 2 links the first four for D-pad focus. */
class DialogPromoOfferBinding(@JvmField val root: View) {
    @JvmField val titleView: TextView = root.requireViewById<TextView>(R.id.title)
    @JvmField val backButton: WidgetBack = root.requireViewById<WidgetBack>(R.id.button_back)
    @JvmField val dialogButton: WidgetDialogButton = root.requireViewById<WidgetDialogButton>(R.id.button)
    @JvmField val squareButton: WidgetSquareButton = root.requireViewById<WidgetSquareButton>(R.id.button_info)
    @JvmField val image: ImageView = root.requireViewById<ImageView>(R.id.image)
    @JvmField val textAfterBuy: TextView = root.requireViewById<TextView>(R.id.description)
    @JvmField val code: TextView = root.requireViewById<TextView>(R.id.code)
    @JvmField val condition: TextView = root.requireViewById<TextView>(R.id.condition)

    companion object {
        @JvmStatic fun inflate(inflater: LayoutInflater) = DialogPromoOfferBinding(inflater.inflate(R.layout.dialog_promo_offer, null, false))
    }
}
