package unnamed

import ua.lormelor.common.models.vod.Collection
import ua.lormelor.common.models.vod.Video

class VodRepository2(
    private val api: FavoritesRepository,
    private val localDataSource: LocalVodRepository,
    private val settings: OnSelectionListener
) {

    /**
     * On success only the data field is rewrapped; any failure is passed back unchanged.
     */
    suspend fun fetchCollection(query: String): ApiResult<Collection> {
        val result =
            ApiResult.safeApiCall(
                SearchRequest(
                    api,
                    query,
                    8
                )
            )

        if (result is ApiSuccess) {
            return ApiSuccess(result.value.data)
        }

        return (result as ApiResult.Failure)
    }

    suspend fun fetchCollectionPage(vodId: Int): ApiResult<List<Collection>> {
        val key = "collection_collection_$vodId"
        val videos = localDataSource.getCollections(key)
        // A non-empty cached list skips the network; an empty one triggers a refetch.
        if (videos.isNotEmpty()) return ApiSuccess(videos)
        val result =
            ApiResult.safeApiCall(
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
                    null,
                    0
                )
            )

        if (result is ApiSuccess) {
            // Null collections are cached and returned as an empty list.
            val data = result.value.data.collections.orEmpty()
            localDataSource.dao.insert(
                CollectionRecord(
                    key,
                    AppUtils.toJson(data)
                )
            )
            return ApiSuccess(data)
        }

        return (result as ApiResult.Failure)
    }

    suspend fun fetchMainCollections(): ApiResult<List<Collection>> {
        val result = ApiResult.safeApiCall(VodMainLoader(api, 1))

        if (result is ApiSuccess) {
            return ApiSuccess(result.value.data.collections)
        }

        return (result as ApiResult.Failure)
    }

    suspend fun fetchPlanCollections(planId: Int): List<Video> {
        val key = "plan-id-$planId"
        // Plan results live under the fixed -4 bucket.
        val videos = localDataSource.getCollection(-4, key)
        if (videos.isNotEmpty()) return videos
        val result =
            ApiResult.safeApiCall(
                SearchRequest(
                    api,
                    key,
                    8
                )
            )

        if (result is ApiSuccess) {
            val data = result.value.data.videos?.list.orEmpty()
            localDataSource.insertVideos(
                key,
                -4,
                data
            )
            return data
        }

        // Failures yield an empty list rather than an error, and nothing is cached.
        return emptyList()
    }

    suspend fun fetchCollectionVideos(
        vodId: Int, page: Int, genre: String?, country: String?,
        query: String?, order: String?, addOrder: String?,
        year: String?, age: String?, timeframe: Int?, status: Int?,
    ): ApiResult<List<Video>> {
        // The key encodes every filter so each combination caches separately; null values appear
        // as the text "null".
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
        // Pages are 1-based at 20 items each, so page 3 gives offset 40.
        val offset = (page - 1) * 20
        val result =
            ApiResult.safeApiCall(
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
                    status,
                    0
                )
            )

        if (result is ApiSuccess) {
            val data = result.value.data.videos?.list.orEmpty()
            val type = result.value.data.type

            // The response type is stamped on each video before caching, so cached copies keep it.
            data.forEach { it.mType = type }
            localDataSource.insertVideos(
                key,
                vodId,
                data
            )
            return ApiSuccess(data)
        }

        return (result as ApiResult.Failure)
    }

    suspend fun fetchVodList(): ApiResult<List<Video>> {
        val result = ApiResult.safeApiCall(VodMainLoader(api, 2))

        if (result is ApiSuccess) {
            val list = result.value.data.list
            // Every item is tagged "vod"; this list is never cached.
            list.forEach { item -> item.mType = "vod" }
            return ApiSuccess(list)
        }

        return (result as ApiResult.Failure)
    }
}
