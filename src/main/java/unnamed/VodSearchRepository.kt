package unnamed

import unnamed.Gson
import com.google.gson.reflect.TypeToken
import ua.lormelor.common.models.vod.Video

class VodSearchRepository(
    private val dataSource: FavoriteDao,
    private val searchApi: VideoQueryBuilder
) {
    suspend fun refreshSource() {
        DbOperations.performSuspending(dataSource.db, false, true, CacheDbOperation(9))
        DbOperations.performSuspending(dataSource.db, false, true, CacheDbOperation(10))
    }

    /**
     * Returns an empty list when no row exists for categoryId. Ids without a cached record are
     * dropped.
     */
    suspend fun getVideosForCategory(categoryId: String): List<Video> {
        val source = (DbOperations.performSuspending(dataSource.db, true, false, CategoryQuery(categoryId, 2)) as CategoryEntity?
            ?: return emptyList())
        val videoIds = Gson().fromJson<List<Long>>(
            source.videoIds,
            object : TypeToken<List<Long>>() {}.type
        )
        val videos = (searchApi.selectVideosByIds(videoIds, -5) as List<VideoRecord>)
            .map {
                Gson().fromJson<Video>(
                    it.json,
                    object : TypeToken<Video>() {}.type
                )
            }
        val videoMap = videos.associateBy { it.id }
        // Rebuilding from videoIds keeps the saved id order, whatever order the records come back
        // in.
        return videoIds.mapNotNull { videoMap[it] }
    }

    /**
     * Records are written before the category row that lists their ids, so once both writes finish
     * every stored id has a record.
     */
    suspend fun saveCategory(categoryId: String, videos: List<Video>) {
        val records = videos.map {
            VideoRecord(
                it.slug,
                AppUtils.toJson(it),
                -5,
                it.id
            )
        }
        DbOperations.performSuspending(searchApi.db, false, true, DaoOperation(searchApi, records, 1))
        val category = CategoryEntity(
            categoryId = categoryId,
            videoIds = AppUtils.toJson(videos.map { it.id })
        )
        DbOperations.performSuspending(dataSource.db, false, true, DaoOperation(dataSource, category, 15))
    }
}
