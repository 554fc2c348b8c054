package unnamed

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

/** SearchFragment's listeners: kind 0 rebuilds the result row for a new query, kind 1 shows the progress bar while the row loads. */
class SearchResultListener(private val fragment: SearchFragment, private val kind: Byte) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind.toInt()) {
            0 -> fragment.setupSearchRows()
            else -> fragment.setProgressVisible((value as CombinedLoadStates).refresh is LoadState.Loading)
        }
    }
}
