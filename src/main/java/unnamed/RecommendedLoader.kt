/*
 * When invoked as a suspend function, it emits a single PagingData of ten placeholder videos to
 * the collector and never uses the scope.
 */
package unnamed

import unnamed.HistoryController as PageEmitter
import androidx.paging.PagingData as PageData
import kotlinx.coroutines.CoroutineScope
import ua.lormelor.common.models.vod.Video

class RecommendedLoader(val collector: PageEmitter) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        collector.emit(PageData.from(Video.getPlaceholders(10)))
    }
}
