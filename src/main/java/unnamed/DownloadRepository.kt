/*
 * Loads a user's downloaded video and its links from the DAO. The video is kept as JSON and parsed
 * with Gson, and link rows are copied into DownloadedLinks models.
 */
package unnamed

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.ArrayList
import ua.lormelor.common.models.download.DownloadedLinks
import ua.lormelor.common.models.vod.Video

class DownloadRepository(
    private val provider: DefaultDao
) {
    suspend fun getDownload(userId: Int, id: Long): Video? {
        // The DAO takes the video id first and the user id second, which is the reverse of this
        // method's parameters.
        val entity = provider
            .getDownload(id, userId)
            ?: return null

        val json = entity.json
        // The anonymous TypeToken subclass captures the Video type for Gson.
        val type = object : TypeToken<Video>() {}.type
        val video = Gson().fromJson<Video>(json, type)
        video.id
        video.title
        Logger3.d()
        return video
    }

    suspend fun getDownloadedLinks(userId: Int, id: Long): ArrayList<DownloadedLinks> {
        val links = provider
            .getDownloadedLinks(id, userId)

        links.toString()
        Logger3.d()

        // The list is presized to the row count; with no rows the result is an empty list, not
        // null.
        return ArrayList<DownloadedLinks>(links.size).apply {
            links.forEach { linkEntity ->
                add(
                    DownloadedLinks(
                        linkEntity.videoId,
                        linkEntity.episodeId,
                        linkEntity.userId,
                        linkEntity.link
                    )
                )
            }
        }
    }
}
