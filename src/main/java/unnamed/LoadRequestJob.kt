package unnamed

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
        // Both the source factory and collection run inside the IO context.
        val config = LoadConfig(12, 2, 60)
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
