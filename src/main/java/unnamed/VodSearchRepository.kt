/*
 * Caches category video lists in Room. Each category row stores a JSON array of video ids, and the
 * videos are stored as JSON records through VideoQueryBuilder under the value -5. A lookup reads
 * the id list and rebuilds the Video objects in the stored order.
 */
package unnamed

import androidx.room.util.performSuspending
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ua.lormelor.common.models.vod.Video

class VodSearchRepository(
    val dataSource: FavoriteDao,
    private val searchApi: VideoQueryBuilder
) {
    suspend fun refreshSource() {
        // Each delete runs in its own writable transaction, so a failure in the second one leaves
        // tbl_category already emptied.
        performSuspending(dataSource.db, false, true) { it.prepare("delete from tbl_category").use { query -> query.step() } }
        performSuspending(dataSource.db, false, true) { it.prepare("delete from tbl_search").use { query -> query.step() } }
    }

    suspend fun getVideosForCategory(categoryId: String): List<Video> {
        val source = (performSuspending(dataSource.db, true, false) {
            it.prepare("select * from tbl_category t where t.category_key = ?").use { query ->
                query.bindText(1, categoryId)
                // Reads columns 0 and 1 by position as key and id list, so this depends on
                // tbl_category's column order. A missing row returns an empty list.
                if (query.step()) CategoryEntity(query.getText(0), query.getText(1)) else null
            }
        } ?: return emptyList())
        val videoIds = Gson().fromJson<List<Long>>(
            source.videoIds,
            object : TypeToken<List<Long>>() {}.type
        )
        val videos = searchApi.selectVideosByIds(videoIds, -5)
            .map {
                Gson().fromJson<Video>(
                    it.json,
                    object : TypeToken<Video>() {}.type
                )
            }
        val videoMap = videos.associateBy { it.id }
        // Restores the saved order and drops ids that have no stored record: ids [7, 3] with only
        // 3 found give [video 3].
        return videoIds.mapNotNull { videoMap[it] }
    }

    suspend fun saveCategory(categoryId: String, videos: List<Video>) {
        val records = videos.map {
            VideoRecord(
                it.slug,
                AppUtils.toJson(it),
                -5,
                it.id
            )
        }
        performSuspending(searchApi.database, false, true, DaoInsertAction(searchApi, records, 1))
        val category = CategoryEntity(
            categoryId,
            AppUtils.toJson(videos.map { it.id })
        )
        performSuspending(dataSource.db, false, true) {
            it.prepare("insert or replace into tbl_category (category_key, category_video_ids) values (?, ?)").use { query ->
                query.bindText(1, category.key)
                query.bindText(2, category.videoIds)
                query.step()
            }
        }
    }
}
