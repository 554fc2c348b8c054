/*
 * Paging source that loads pages of Video from one of two repositories. Each public constructor
 * stores which repository it was given as a variant byte: VodRepository3 as 0 and VodRepository2
 * as 1. load then casts api back by that byte and passes the same filters to it. Pages only grow
 * forward and are keyed by a page number that starts at 1.
 */
package unnamed

import androidx.paging.PagingSource
import androidx.paging.PagingState
import ua.lormelor.common.models.vod.Video

class PagedVideoSource private constructor(
    private val variant: Byte,
    private val api: Any,
    private val pageSize: Int,
    private val category: String?,
    private val type: String?,
    private val period: String?,
    private val lang: String?,
    private val country: String?,
    private val os: String?,
    private val deviceId: String?,
    private val yearFrom: Int?,
    private val yearTo: Int?,
): PagingSource<Int, Video>() {
    constructor(
        api: VodRepository3,
        pageSize: Int,
        category: String?,
        type: String?,
        period: String?,
        lang: String?,
        country: String?,
        os: String?,
        deviceId: String?,
        yearFrom: Int?,
        yearTo: Int?
    ) : this(
        0,
        api = api,
        pageSize,
        category,
        type,
        period,
        lang,
        country,
        os,
        deviceId,
        yearFrom,
        yearTo
    )

    constructor(
        api: VodRepository2,
        pageSize: Int,
        category: String?,
        type: String?,
        period: String?,
        lang: String?,
        country: String?,
        os: String?,
        deviceId: String?,
        yearFrom: Int?,
        yearTo: Int?
    ) : this(
        1,
        api = api,
        pageSize,
        category,
        type,
        period,
        lang,
        country,
        os,
        deviceId,
        yearFrom,
        yearTo
    )

    override fun getRefreshKey(state: PagingState<Int, Video>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        val closestPage = state.closestPageToPosition(anchorPosition) ?: return null
        // Recovers the anchor page's own key from its neighbours. A page with prevKey 2 was page
        // 3, and one with only nextKey 4 was page 3. Because load always sets prevKey to null, the
        // nextKey branch is the one reached. A last page with both keys null yields null.
        return closestPage.prevKey?.plus(1) ?: closestPage.nextKey?.minus(1)
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Video> {
        // A null key means the first load, which starts at page 1.
        val page = params.key ?: 1

        val result = if (variant == 0.toByte()) {
            (api as VodRepository3).loadCategoryVideos(
                pageSize,
                page,
                category,
                type,
                period,
                lang,
                country,
                os,
                deviceId,
                yearFrom,
                yearTo
            )
        } else {
            (api as VodRepository2).fetchCollectionVideos(
                pageSize,
                page,
                category,
                type,
                period,
                lang,
                country,
                os,
                deviceId,
                yearFrom,
                yearTo
            )
        }

        return when(result) {
            is ApiSuccess<*> -> {
                val data = result.data as List<Video>
                // An empty page ends paging; otherwise the next key is page+1, so page 1 leads to
                // 2. prevKey is null, so nothing is ever prepended.
                LoadResult.Page(
                    data = data,
                    prevKey = null,
                    nextKey = if (data.isNotEmpty()) page+1 else null
                )
            }
            is ApiFailure -> {
                // Variant 0 reports the error message, and variant 1 reports the error status as
                // text.
                if (variant == 0.toByte()) {
                    LoadResult.Error(Throwable(result.error.message))
                } else {
                    LoadResult.Error(Throwable(result.error.status.toString()))
                }
            }
        }
    }
}
