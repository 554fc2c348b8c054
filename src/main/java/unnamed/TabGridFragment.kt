package unnamed

import androidx.fragment.app.Fragment

/** A fragment whose grid of tabs UiActionRunnable kind 0 makes focusable with the tab selector. */
class TabGridFragment : Fragment() {
    @JvmField var source: SourceHolder? = null
}
