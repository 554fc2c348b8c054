/*
 * Fetches video-on-demand collections and videos through api.vodApi. Each call is wrapped in
 * ApiResult.safeCall, and on success the nested data field is unwrapped. Several methods first
 * look up localDataSource under a string key built from their arguments and return a non-empty
 * cached list without a network call. After a successful fetch they store the result under that
 * same key. Failures are passed on as the same ApiFailure, except in fetchPlanCollections, which
 * returns an empty list.
 */
package unnamed

import ua.lormelor.common.models.vod.Collection
import ua.lormelor.common.models.vod.CollectionCollection
import ua.lormelor.common.models.vod.Video

class VodRepository2(
    private val api: FavoritesRepository,
    val localDataSource: LocalVodRepository,
    private val settings: Any?
) {

    /**
     * Requests the collection for query with the arguments 0 and 20, the same 20 that
     * fetchCollectionVideos uses as its page size. It returns only the inner data, and nothing is
     * cached.
     */
    suspend fun fetchCollection(query: String): ApiResult<Collection> {
        val result =
            ApiResult.safeCall {
                api.vodApi.getCollection2(
                    query,
                    0,
                    20
                )
            }

        if (result is ApiSuccess) {
            return ApiSuccess(result.data.data)
        }

        // Every non-success result is treated as an ApiFailure and returned unchanged; any other
        // subtype would throw ClassCastException.
        return (result as ApiFailure)
    }

    suspend fun fetchCollectionPage(vodId: Int): ApiResult<List<CollectionCollection>> {
        // For vodId 7 the key is collection_collection_7.
        val key = "collection_collection_$vodId"
        val videos = localDataSource.getCollections(key)
        // An empty cached list counts as a miss, so an empty response is requested again on every
        // call.
        if (videos.isNotEmpty()) return ApiSuccess(videos)
        // Uses offset 0 with every filter left null, whereas fetchCollectionVideos passes its
        // filters through.
        val result =
            ApiResult.safeCall(
                SearchCategoryRequest(
                    api,
                    vodId,
                    0,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null
                )
            )

        if (result is ApiSuccess) {
            // A missing collections list becomes empty before it is serialized to JSON and cached.
            val data = result.data.data.collections.orEmpty()
            localDataSource.source.insert(
                CollectionRecord(
                    key,
                    AppUtils.toJson(data)
                )
            )
            return ApiSuccess(data)
        }

        return (result as ApiFailure)
    }

    suspend fun fetchMainCollections(): ApiResult<List<Collection>> {
        // There is no cache lookup or store, so each call goes to the network.
        val result = ApiResult.safeCall { api.vodApi.getMain() }

        if (result is ApiSuccess) {
            return ApiSuccess(result.data.data.collections)
        }

        return (result as ApiFailure)
    }

    suspend fun fetchPlanCollections(planId: Int): List<Video> {
        // For planId 12 the key is plan-id-12, which serves as both the cache key and the query
        // sent to getCollection2.
        val key = "plan-id-$planId"
        // Plan videos share the fixed bucket -4 in the local store and are separated only by key.
        val videos = localDataSource.getCollection(-4, key)
        if (videos.isNotEmpty()) return videos
        val result =
            ApiResult.safeCall {
                api.vodApi.getCollection2(
                    key,
                    0,
                    20
                )
            }

        if (result is ApiSuccess) {
            val data = result.data.data.videos?.list.orEmpty()
            localDataSource.insertVideos(
                key,
                -4,
                data
            )
            return data
        }

        // A failed call returns an empty list, so callers cannot tell an error from a plan with no
        // videos.
        return emptyList()
    }

    suspend fun fetchCollectionVideos(
        vodId: Int, page: Int, genre: String?, country: String?,
        query: String?, order: String?, addOrder: String?,
        year: String?, age: String?, timeframe: Int?, status: Int?,
    ): ApiResult<List<Video>> {
        // Each argument is appended in order behind fixed separators, and null values become the
        // text null. For example, page 2 of vodId 3 with no filters gives
        // collection3page2ps20snullonullgnullcnullynullanullsbtnulltnullsinull.
        val key = StringBuilder()
            .append("collection")
            .append(vodId)
            .append("page")
            .append(page)
            .append("ps20s")
            .append(genre)
            .append("o")
            .append(country)
            .append("g")
            .append(query)
            .append("c")
            .append(order)
            .append("y")
            .append(addOrder)
            .append("a")
            .append(year)
            .append("sbt")
            .append(age)
            .append("t")
            .append(timeframe)
            .append("si")
            .append(status)
            .toString()
        val videos = localDataSource.getCollection(vodId, key)

        if (videos.isNotEmpty()) return ApiSuccess(videos)
        // Pages are 1-based with 20 items each, so page 1 starts at offset 0 and page 3 at 40.
        val offset = (page - 1) * 20
        val result =
            ApiResult.safeCall(
                SearchCategoryRequest(
                    api,
                    vodId,
                    offset,
                    genre,
                    country,
                    query,
                    order,
                    addOrder,
                    year,
                    age,
                    timeframe,
                    status
                )
            )

        if (result is ApiSuccess) {
            val data = result.data.data.videos?.list.orEmpty()
            val type = result.data.data.type

            // Each video is stamped with the response's type before caching, so the cached copies
            // carry it too.
            data.forEach { it.mType = type }
            localDataSource.insertVideos(
                key,
                vodId,
                data
            )
            return ApiSuccess(data)
        }

        return (result as ApiFailure)
    }

    suspend fun fetchVodList(): ApiResult<List<Video>> {
        // Favorites under catalog are fetched without caching, and every item is marked as vod.
        val result = ApiResult.safeCall { api.vodApi.getFavorite("catalog") }

        if (result is ApiSuccess) {
            val list = result.data.data.list
            list.forEach { item -> item.mType = "vod" }
            return ApiSuccess(list)
        }

        return (result as ApiFailure)
    }
}
