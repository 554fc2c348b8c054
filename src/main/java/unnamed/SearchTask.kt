/*
 * Coroutine body that reads the view model's current query and builds a Pager with page size 12
 * over a private PagingSource. It feeds each emitted PagingData to the row's controller.
 * collectLatest drops work on an older PagingData when a newer one arrives.
 */
package unnamed

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import ua.lormelor.common.models.vod.Video

/** Kind 1 (SearchFragment.setupSearchRows): pages the view model's query through VodApi's search into the row's controller. */
class SearchTask(private val viewModel: SearchViewModel, private val controller: HistoryController, completion: Any?, private val kind: Byte) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The query is captured once here, so later changes to searchResults do not reach this
        // pager.
        val query = viewModel.searchResults.value.value
        Pager(PagingConfig(12)) { SearchSource(query) }.flow.collectLatest { controller.submitData(it) }
    }

    private class SearchSource(private val query: String?) : PagingSource<Int, Video>() {
        /**
         * Returning null makes a refresh start again from offset 0.
         */
        override fun getRefreshKey(state: PagingState<Int, Video>): Int? = null

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Video> {
            if (query.isNullOrEmpty()) return LoadResult.Page(emptyList(), null, null)
            val offset = params.key ?: 0
            return when (val result = ApiResult.safeCall { SearchHolder.vodApi.getSearchResult(query, offset, params.loadSize) }) {
                is ApiSuccess -> {
                    val list = result.data.data.videos.list
                    // The next key is the offset after this page, or null when the page came back
                    // short. For example, offset 0 with loadSize 36 and 20 results ends paging.
                    LoadResult.Page(list, null, if (list.size < params.loadSize) null else offset + list.size)
                }
                is ApiFailure -> LoadResult.Error(Exception(result.error.message))
            }
        }
    }
}
