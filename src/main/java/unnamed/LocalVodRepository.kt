/*
 * Keeps videos and collections in the local Room database as JSON text and reads them back. Each
 * video is one record tagged with a slug, block number and id, while a collection record under a
 * slug holds only the ordered list of video ids. Reading a collection fetches the listed ids
 * within one block and restores the stored order.
 */
package unnamed

import androidx.room.util.performSuspending
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ua.lormelor.common.models.vod.CollectionCollection
import ua.lormelor.common.models.vod.Video
import unnamed.AppUtils.toJson

class LocalVodRepository(val source: VideoQueryBuilder)  {

    /**
     * Video records are written before the collection record that lists their ids, and every video
     * in the call gets the same blockNumber.
     */
    suspend fun insertVideos(slug: String, blockNumber: Int, videos: List<Video>) {
        val records = videos.map {
            VideoRecord(it.slug, toJson(it), blockNumber, it.id)
        }
        performSuspending(source.database, false, true, DaoInsertAction(source, records, 1))
        performSuspending(
            source.database,
            false,
            true,
            DaoInsertAction(source, CollectionRecord(slug, toJson(videos.map { it.id })), 0)
        )
    }

    /**
     * Rewrites every stored record that has this video's id. Each rewrite keeps that record's
     * block number and its stored numbered value, and takes all other fields from the new video.
     * If no record has the id, nothing is written.
     */
    suspend fun insertVideo(video: Video) {
        @Suppress("UNCHECKED_CAST")
        val existing = performSuspending(
            source.database,
            true,
            false,
            VideoTimeFunction(video.id, 0)
        ) as List<VideoRecord>

        existing.forEach {
            val existingVideo: Video = Gson().fromJson(it.json, object : TypeToken<Video>() {}.type)
            val updated = video.copy(numbered = existingVideo.numbered)

            performSuspending(
                source.database,
                false,
                true,
                DaoInsertAction(source, VideoRecord(video.slug, toJson(updated), it.blockNumber, video.id), 2)
            )
        }
    }

    suspend fun getCollections(slug: String) : List<CollectionCollection> {
        val collection = performSuspending(
            source.database,
            true,
            false,
            CollectionBySlugQuery(slug)
        ) as CollectionRecord? ?: return emptyList()
        return Gson().fromJson(collection.json, object : TypeToken<List<CollectionCollection>>() {}.type)
    }

    /**
     * Returns an empty list when no record exists for the slug, and videos not found for the block
     * are dropped. For ids [7, 3, 5] the order map is {7:0, 3:1, 5:2}, so fetched videos 3, 5, 7
     * come back as 7, 3, 5.
     */
    suspend fun getCollection(blockNumber: Int, slug: String): List<Video> {
        val collection = performSuspending(
            source.database,
            true,
            false,
            CollectionBySlugQuery(slug)
        ) as CollectionRecord? ?: return emptyList()

        val videoIds: List<Long> = Gson().fromJson(collection.json, object : TypeToken<List<Long>>() {}.type)
        val videos: List<Video> =
            source.selectVideosByIds(videoIds, blockNumber).map {
                Gson().fromJson<Video>(it.json, object : TypeToken<Video>() {}.type)
            }

        // Восстанавливаем порядок видео, заданный в коллекции
        val order = videoIds.withIndex().associate { it.value to it.index }
        return videos.sortedBy { order[it.id] }
    }

}
