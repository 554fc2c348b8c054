/*
 * Pages through items with one Collection per page, each page key being an index shifted by the
 * shared offset. Entries of type "collection" without the isCollection flag are checked with a
 * repository fetch and skipped if they have no videos. offset keeps that skip count across all
 * later loads.
 */
package unnamed

import java.util.ArrayList
import androidx.paging.PagingSource as PageSource
import androidx.paging.PagingSource.LoadParams as PageParams
import androidx.paging.PagingSource.LoadResult.Page as PageResult
import androidx.paging.PagingState

import ua.lormelor.common.models.vod.Collection

class CollectionPager(
    val items: ArrayList<*>,
    val repository: VodRepository2,
    val mapper: (Collection) -> Any
): PageSource<Int, Any>() {

    var offset = 0

    override fun getRefreshKey(state: PagingState<Int, Any>): Int? = null

    override suspend fun load(params: PageParams<Int>): PageResult<Int, Any> {
        if (items.isEmpty()) return PageResult<Int, Any>(
                emptyList(), null, null, Int.MIN_VALUE, Int.MIN_VALUE)

        // A null key starts at 0. Example: with items [A, B] and A empty, key 0 skips A, sets
        // offset to 1, returns B with nextKey 1. Key 1 then reads position 2, gets null, and
        // paging ends.
        val key = params.key ?: 0
        val collection = loadCollection(key)
        val pageItems = collection?.let { listOf(mapper.invoke(it)) }?: emptyList()
        val nextKey = if(collection == null) null else key + 1
        val prevKey = if(key > 0) key - 1 else null

        return PageResult(pageItems, prevKey, nextKey, Int.MIN_VALUE, Int.MIN_VALUE)
    }

    suspend fun loadCollection(index: Int): Collection? {
        val position = offset + index
        // A position past the end or a null entry returns null, which makes nextKey null and ends
        // paging.
        val collection = items.getOrNull(position) as Collection? ?: return null

        if (collection.type != "collection" || collection.isCollection)
            return collection

        val children = repository.fetchCollectionVideos(collection.id, 1, null, null, null, null, null, null, null, null, null).getOrNull() as List<*>? ?: emptyList<Any>()
        return if (children.isEmpty()) {
            offset++
            loadCollection(index)
        } else collection
    }
}
