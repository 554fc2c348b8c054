package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext
import unnamed.CategoryViewModel as PagedListOwner
import unnamed.HistoryController as PageConsumer
import androidx.paging.Pager
import androidx.paging.PagingConfig as LoadConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import ua.lormelor.common.models.vod.Video

// The category's paged videos: the source over the view model's repository, the pager, and the collector handing pages to the adapter.
private fun pageSourceFactory(owner: PagedListOwner, id: Int, f1: String?, f2: String?, f3: String?, f4: String?, f5: String?, f6: String?, f7: String?, n1: Int?, n2: Int?): () -> PagingSource<Int, Video> =
    { PagedVideoSource(owner.repository.vodFilters, id, f1, f2, f3, f4, f5, f6, f7, n1, n2) }
private fun SourceFactory(factory: () -> PagingSource<Int, Video>, initialKey: Int?) = factory
private fun PagedLoader(factory: () -> PagingSource<Int, Video>, config: LoadConfig) = Pager(config, null, factory)
private fun pageSubmitter(consumer: PageConsumer): suspend (PagingData<Video>) -> Unit = { consumer.differ.submitData(it as PagingData<Any>) }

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
        // Both the source factory and collection run inside the IO context.
        val config = LoadConfig(12, 2, initialLoadSize = 60)
        val factory = pageSourceFactory(
            owner, id, firstFilter, secondFilter, thirdFilter, fourthFilter,
            fifthFilter, sixthFilter, seventhFilter, firstNumber, secondNumber
        )
        val loader = PagedLoader(SourceFactory(factory, null), config)
        // collectLatest cancels the consumer's handling of a page set when a newer one arrives.
        // The task suspends until the loader flow completes.
        loader.flow.collectLatest(pageSubmitter(consumer))
    }
}
