/*
 * Loads history pages keyed by page number from 0. getRefreshKey returns null, so a refresh starts
 * again at page 0.
 */
package unnamed

import androidx.paging.PagingSource
import androidx.paging.PagingState
import ua.lormelor.common.models.vod.Video

/** The continue-watching history page by page (20 a page, VideoListRepository.loadVideos); a short page is the last. */
class HistoryPagingSource(private val repository: VideoListRepository) : PagingSource<Int, Video>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Video> {
        val page = params.key ?: 0
        // Example: page 2 with 20 items gives prev 1 and next 3. Page 2 with 7 items gives next
        // null and ends paging, and page 0 has no previous page.
        return when (val result = repository.loadVideos(page)) {
            is ApiSuccess -> LoadResult.Page(result.data, if (page == 0) null else page - 1, if (result.data.size < 20) null else page + 1)
            is ApiFailure -> LoadResult.Error(Throwable(result.error.message))
        }
    }

    override fun getRefreshKey(state: PagingState<Int, Video>): Int? = null
}
