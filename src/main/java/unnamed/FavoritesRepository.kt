/*
 * Adds a video to favorites or removes it through the VOD API, sending the video's id with the
 * fixed "catalog" value.
 */
package unnamed

import ua.lormelor.common.models.vod.Video
import ua.lormelor.common.network.VodApi

class FavoritesRepository(
    val vodApi: VodApi,
) {

    suspend fun addFavorite(video: Video) {
        vodApi.putToFavorites(video.id, "catalog")
    }

    suspend fun removeFavorite(video: Video) {
        vodApi.delFromFavorites(video.id, "catalog")
    }
}
