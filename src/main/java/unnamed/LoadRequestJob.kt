package unnamed

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/** The category's videos under the chosen filters (null = any), paged into pager. */
fun loadPagesTask(viewModel: CategoryViewModel, categoryId: Int, sort: String?, order: String?, genre: String?, country: String?,
                  year: String?, audio: String?, subtitle: String?, typhlo: Int?, sign: Int?, pager: HistoryController?): suspend CoroutineScope.() -> Unit =
    loadPagesTask(viewModel.repository.vodFilters, categoryId, sort, order, genre, country, year, audio, subtitle, typhlo, sign, pager)

/** Pages are 1-based and 20 long (VodRepository3.loadCategoryVideos); an empty page ends the list. */
fun loadPagesTask(repository: VodRepository3, categoryId: Int, sort: String?, order: String?, genre: String?, country: String?,
                  year: String?, audio: String?, subtitle: String?, typhlo: Int?, sign: Int?, pager: HistoryController?): suspend CoroutineScope.() -> Unit = {
    Pager(PagingConfig(20)) {
        object : PagingSource<Int, Any>() {
            override fun getRefreshKey(state: PagingState<Int, Any>): Int? = null
            override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
                val page = params.key ?: 1
                return when (val result = repository.loadCategoryVideos(categoryId, page, sort, order, genre, country, year, audio, subtitle, typhlo, sign)) {
                    is ApiSuccess -> (result.data as List<Any>).let { LoadResult.Page(it, null, if (it.isEmpty()) null else page + 1) }
                    is ApiFailure -> LoadResult.Error(Throwable(result.error.message))
                }
            }
        }
    }.flow.collectLatest { pager?.differ?.submitData(it) }
}
