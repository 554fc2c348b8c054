/*
 * Pages integer-keyed results from one of two sources: a HistoryController (kind 0) or a
 * VodRepository2 (kind 1), chosen by which secondary constructor is used. load casts source back
 * to its type according to kind, starts at page 1 when no key is given, and turns a success into a
 * LoadedPage with a next key or a failure into a LoadError. getRefreshKey derives a key from the
 * page closest to the current anchor position.
 */
package unnamed

/**
 * The constructor is private so that kind always matches the source type; load casts source based
 * on kind alone.
 */
class PageLoader private constructor(val kind: Byte, val source: Any) : PageSource<Int, Any>() {

    constructor(source: HistoryController) : this(0, source)

    constructor(source: VodRepository2) : this(1, source)

    override suspend fun load(params: PageParams<Int>): PageResult<Int, Any> {
        when (kind.toInt()) {
            0 -> {
                // Pages are 1-based, and a null key (the first load) starts at page 1. A non-empty
                // result offers index + 1 as the next key, while an empty one ends paging.
                val index = params.key ?: 1
                return when (val result = (source as HistoryController).load(index)) {
                    is ApiSuccess -> {
                        val items = result.data as List<Any>
                        LoadedPage(items, if (items.isEmpty()) null else index + 1)
                    }
                    is ApiFailure -> LoadError(Throwable(result.error.status.toString()))
                }
            }
            else -> {
                val index = params.key ?: 1
                // The collection id depends on the shared ResultWrapper.altCollection flag, which
                // is read again on every load.
                val collectionId = if (ResultWrapper.altCollection) 201 else 104
                return when (val result = loadCollectionPage(source as VodRepository2, collectionId, index)) {
                    is ApiSuccess -> {
                        val items = result.data as List<Any>
                        // A full page of 20 items means more may follow
                        LoadedPage(items, if (items.size >= 20) index + 1 else null)
                    }
                    is ApiFailure -> LoadError(Throwable(result.error.message))
                }
            }
        }
    }

    override fun getRefreshKey(state: PageState<Int, Any>): Int? {
        return when (kind.toInt()) {
            0 -> state.refreshKeyFrom(1, -1)
            else -> state.refreshKeyFrom(1, -1)
        }
    }

    /**
     * Example: if the closest page has prevKey 2, the result is 3. If it has no prevKey but
     * nextKey 4, the result is 3. With no anchor or no closest page, the result is null.
     */
    private fun PageState<Int, *>.refreshKeyFrom(plus: Int, minus: Int): Int? {
        val anchor = anchorPosition ?: return null
        val closestPage = closestPageToPosition(anchor)
        val prevKey = closestPage?.prevKey
        return when {
            prevKey != null -> prevKey + plus
            closestPage != null -> closestPage.nextKey?.plus(minus)
            else -> null
        }
    }
}
