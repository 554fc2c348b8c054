package unnamed

import android.widget.TextView
import ua.lormelor.androidtv.widget.WidgetBack
import ua.lormelor.androidtv.widget.WidgetDialogButton
import ua.lormelor.androidtv.widget.WidgetSquareButton

/** The views of PromoOfferDialog that UiActionRunnable kind 2 links for D-pad focus. */
class DialogPromoOfferBinding(
    @JvmField val titleView: TextView,
    @JvmField val backButton: WidgetBack,
    @JvmField val dialogButton: WidgetDialogButton,
    @JvmField val squareButton: WidgetSquareButton
)
