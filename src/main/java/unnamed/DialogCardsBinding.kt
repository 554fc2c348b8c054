package unnamed

import android.widget.FrameLayout
import ua.lormelor.androidtv.widget.MyVerticalbGridView
import ua.lormelor.androidtv.widget.WidgetBack
import ua.lormelor.androidtv.widget.WidgetDialogButton
import ua.lormelor.androidtv.widget.WidgetLoading

/** The views of dialog_cards (PaymentCardsDialogFragment); cardIcons and emptyCards bind its included layouts. */
class DialogCardsBinding(
    @JvmField val root: FrameLayout,
    @JvmField val cardIcons: Any,
    @JvmField val anotherWay: WidgetDialogButton,
    @JvmField val arrowBack: WidgetBack,
    @JvmField val emptyCards: Any,
    @JvmField val grid: MyVerticalbGridView,
    @JvmField val loading: WidgetLoading,
    @JvmField val refresh: WidgetDialogButton
)
