package unnamed

import android.view.View

/** Holds the view that UiActionRunnable kind 13 detaches from its parent. */
class InsetsHolder(val view: View)
