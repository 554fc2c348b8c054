package unnamed

import android.view.View

/** Kind 1: once FiltersFragment's root is laid out, the video grid takes the root's width and the filters hide. */
class RootLayoutListener(val fragment: FiltersFragment, val kind: Int) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        view.removeOnLayoutChangeListener(this)
        val layoutParams = fragment.binding.gridVideos.layoutParams
        layoutParams.width = view.width
        fragment.binding.gridVideos.layoutParams = layoutParams
        fragment.hideFilters()
    }
}
