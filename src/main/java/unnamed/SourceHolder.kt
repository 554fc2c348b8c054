package unnamed

import androidx.leanback.widget.VerticalGridView
import ua.lormelor.androidtv.widget.WidgetDialogButton

/** Views UiActionRunnable reads: TabGridFragment's grid (kind 0), SubscriptionDialog's button (kind 12). */
class SourceHolder(@JvmField val gridView: VerticalGridView?, @JvmField val dialogButton: WidgetDialogButton?)
