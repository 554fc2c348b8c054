/*
 * Builds a paged list of a category's videos and hands it to a consumer: the returned block runs
 * on the IO dispatcher, where it creates a Pager over sources made by pageSourceFactory and
 * collects the Pager's PagingData flow. Each PagingData generation goes through pageSubmitter to
 * the consumer's differ. Each source asks the repository for one numbered page per load, starting
 * at 1.
 */
package unnamed

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext
import unnamed.CategoryViewModel as PagedListOwner
import unnamed.HistoryController as PageConsumer

/** Pages through the source on the IO dispatcher and hands every page set to [consumer]. */
fun loadPagesTask(
    owner: PagedListOwner,
    id: Int,
    firstFilter: String?,
    secondFilter: String?,
    thirdFilter: String?,
    fourthFilter: String?,
    fifthFilter: String?,
    sixthFilter: String?,
    seventhFilter: String?,
    firstNumber: Int?,
    secondNumber: Int?,
    consumer: PageConsumer,
): suspend CoroutineScope.() -> Unit = {
    withContext(Dispatchers.IO) {
        // load never reads params.loadSize, so page size 12, prefetch distance 2 and initial size
        // 60 only steer when Paging asks for another page; how many items a page holds is up to
        // the repository.
        val config = PagingConfig(12, 2, initialLoadSize = 60)
        val factory = pageSourceFactory(
            owner.repository.vodFilters, id, firstFilter, secondFilter, thirdFilter, fourthFilter,
            fifthFilter, sixthFilter, seventhFilter, firstNumber, secondNumber
        )
        val loader = Pager(config, pagingSourceFactory = factory)
        // collectLatest cancels the submission of an older PagingData as soon as the Pager emits a
        // new one.
        loader.flow.collectLatest(pageSubmitter(consumer))
    }
}

/** Pages of the category's videos under the filters (VodRepository3.loadCategoryVideos: 1-based, 20 long); an empty page ends the list. */
fun pageSourceFactory(repository: VodRepository3, id: Int, sort: String?, order: String?, genre: String?, country: String?, year: String?,
                      audio: String?, subtitle: String?, typhlo: Int?, sign: Int?): () -> PagingSource<Int, Any> = {
    object : PagingSource<Int, Any>() {
        /**
         * With no refresh key, a refresh falls back to page 1 through the default below.
         */
        override fun getRefreshKey(state: PagingState<Int, Any>): Int? = null
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
            val page = params.key ?: 1
            // prevKey is always null, so paging only moves forward, and a failure keeps only the
            // error's message.
            return when (val result = repository.loadCategoryVideos(id, page, sort, order, genre, country, year, audio, subtitle, typhlo, sign)) {
                is ApiSuccess -> (result.data as List<Any>).let { LoadResult.Page(it, null, if (it.isEmpty()) null else page + 1) }
                is ApiFailure -> LoadResult.Error(Throwable(result.error.message))
            }
        }
    }
}

/** Hands each page set to the consumer's differ. */
fun pageSubmitter(consumer: PageConsumer): suspend (PagingData<Any>) -> Unit = { consumer.differ.submitData(it) }
