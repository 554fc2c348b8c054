/*
 * Loads VOD filters, search results and category pages through the API, wrapping each call in
 * ApiResult.safeCall and unwrapping the DataResponse payload on success, while failures are
 * returned unchanged. Filters are kept in memory in filterCache, and a next-update time in
 * preferences decides whether a cached call may reuse them. Search results are written to
 * tbl_search under their query. Category pages are read from the DAO first and saved there after a
 * fetch, under a key built from every filter argument.
 */
package unnamed

import androidx.room.util.performSuspending
import ua.lormelor.common.models.DataResponse
import ua.lormelor.common.models.vod.Category
import ua.lormelor.common.models.vod.FilterResponse
import ua.lormelor.common.models.vod.VodSearch

class VodRepository3(
    private val api: CategorySource,
    private val videoDao: VodSearchRepository,
    private val preferences: PrefsHolder
) {

    /**
     * Holds the last filters fetched from the server. It is null until a fetch succeeds and again
     * after clearFilterCache.
     */
    var filterCache: FilterResponse? = null

    suspend fun clearFilterCache() {
        Logger3.d()
        videoDao.refreshSource()
        filterCache = null
    }

    /**
     * With useCache false the server is always asked. With useCache true, a fetch happens only
     * once the stored time has passed. Before fetching, the stored time is moved one day ahead,
     * even if the fetch then fails.
     */
    suspend fun getFilters(useCache: Boolean): ApiResult<*> {
        val shouldUpdate: Boolean
        if (useCache) {
            val sharedPreferences = preferences.preferences
            val nextUpdate = sharedPreferences.getLong("lormelor.filter_update_key", 0L)
            // A missing key reads as 0, so the first cached call is always due. For example, 0 is
            // less than the current time, so the key is set to now plus 86400000 ms and a fetch
            // follows.
            if (nextUpdate >= System.currentTimeMillis()) {
                shouldUpdate = false
            } else {
                // Filters are refreshed from the server at most once a day.
                sharedPreferences.edit().putLong("lormelor.filter_update_key", System.currentTimeMillis() + 86400000L).apply()
                shouldUpdate = true
            }
        } else {
            shouldUpdate = true
        }
        Logger3.d()
        // Even when the time is not due, a null filterCache falls through to the network, as it
        // does after clearFilterCache or in a new instance.
        if (!shouldUpdate) {
            val filterResponse = filterCache
            if (filterResponse != null) {
                return ApiSuccess(filterResponse)
            }
        }
        val apiFilters = ApiResult.safeCall { api.vodApi.getFilters2() }
        return when (apiFilters) {
            is ApiSuccess -> {
                Logger3.d()
                // The payload is cast twice. A payload of another type throws ClassCastException
                // here instead of returning an ApiFailure.
                val response = apiFilters.data as DataResponse<*>
                val filterResponse2 = response.data as FilterResponse
                filterCache = response.data as FilterResponse
                ApiSuccess(filterResponse2)
            }
            is ApiFailure -> {
                Logger3.d()
                apiFilters
            }
        }
    }

    suspend fun searchVods(query: String): ApiResult<*> {
        val searchApi = ApiResult.safeCall { api.vodApi.getSearchResult(query, 0, 30) }
        return when (searchApi) {
            is ApiSuccess -> {
                val vodSearch = (searchApi.data as DataResponse<*>).data as VodSearch
                // Each item is tagged with the list it came from. The tags are set on the objects
                // themselves, so the returned vodSearch carries them too.
                for (video in vodSearch.videos.list) {
                    video.mType = "vod"
                }
                for (video in vodSearch.catchup.list) {
                    video.mType = "catchup"
                }
                // The order matches the four placeholders: the query, then the JSON of videos,
                // catchup and peoples, bound at indexes 1 to 4.
                val entity = listOf(query, AppUtils.toJson(vodSearch.videos), AppUtils.toJson(vodSearch.catchup), AppUtils.toJson(vodSearch.peoples))
                // Stores the search result for the query in a write transaction.
                val searchDao = videoDao.dataSource
                // The false and true flags mean a write that runs inside a transaction. Under
                // insert or replace, a row that clashes on a unique key is replaced.
                performSuspending(searchDao.db, false, true) { connection ->
                    connection.prepare("insert or replace into tbl_search (search_query, search_videos_body, search_catchup_body, search_people_body) values (?, ?, ?, ?)").use { statement ->
                        entity.forEachIndexed { i, value -> statement.bindText(i + 1, value) }
                        statement.step()
                    }
                }
                ApiSuccess(vodSearch)
            }
            is ApiFailure -> searchApi
        }
    }

    /**
     * Example: categoryId 5, page 2, sort "new" and all other filters null give the key
     * "cat5page2ps20snew". Each filter has its own prefix, so different filter sets give different
     * keys.
     */
    suspend fun loadCategoryVideos(categoryId: Int, page: Int, sort: String?, order: String?, genre: String?, country: String?, year: String?, age: String?, subtitles: String?, type: Int?, sourceId: Int?): ApiResult<*> {
        // Cache key built from the category, page, page size and the set filters.
        val sb = StringBuilder().append("cat").append(categoryId).append("page").append(page).append("ps20")
        if (sort != null) {
            sb.append("s").append(sort)
        }
        if (order != null) {
            sb.append("o").append(order)
        }
        if (genre != null) {
            sb.append("g").append(genre)
        }
        if (country != null) {
            sb.append("c").append(country)
        }
        if (year != null) {
            sb.append("y").append(year)
        }
        if (age != null) {
            sb.append("a").append(age)
        }
        if (subtitles != null) {
            sb.append("sbt").append(subtitles)
        }
        if (type != null) {
            sb.append("t").append(type)
        }
        if (sourceId != null) {
            sb.append("si").append(sourceId)
        }
        val cacheKey = sb.toString()
        val cachedVideos = videoDao.getVideosForCategory(cacheKey)
        // An empty cached list counts as a miss, so empty pages always go back to the API.
        if (cachedVideos.isNotEmpty()) {
            return ApiSuccess(cachedVideos)
        }
        // Pages start at 1 and hold 20 items, so page 2 starts at offset 20.
        val offset = (page - 1) * 20
        val apiResult = ApiResult.safeCall { api.vodApi.getCategory2(categoryId, offset, 20, sort, order, genre, country, year, age, subtitles, type, sourceId) }
        return when (apiResult) {
            is ApiSuccess -> {
                val list = ((apiResult.data as DataResponse<*>).data as Category).videos.list
                // Saved under the same key, so a later call with the same arguments is served from
                // the DAO.
                videoDao.saveCategory(cacheKey, list)
                ApiSuccess(list)
            }
            is ApiFailure -> apiResult
        }
    }
}
