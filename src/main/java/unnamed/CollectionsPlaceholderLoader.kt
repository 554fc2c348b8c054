/*
 * Emits ten placeholder collections into the paging flow, then fetches the requested page through
 * the repository. Only an ApiSuccess result is passed, with the flow, to a SuspendBlock run on
 * Dispatchers.Main. Any other result leaves the placeholders in place.
 */
package unnamed

import unnamed.HistoryController as PagingFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ua.lormelor.common.models.vod.CollectionCollection
import androidx.paging.PagingData

private fun <T : Any> List<T>.toPagingData() = PagingData.from(this)
private suspend fun StartupController.fetchCollectionPage(page: Int) = vodApi.fetchCollectionPage(page)

suspend fun loadCollectionsPlaceholders(
    content: PagingFlow,
    viewModel: CategoryViewModel,
    page: Int
) {
    // Show placeholders while the real page loads.
    val placeholders = CollectionCollection.Companion.getPlaceholders(10)
    content.emit(placeholders.toPagingData())
    val result = viewModel.repository.fetchCollectionPage(page)
    if (result is ApiSuccess<*>) {
        withContext(Dispatchers.Main, SuspendBlock(result, content, null, 16))
    }
}
