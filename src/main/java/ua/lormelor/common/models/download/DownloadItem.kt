/*
 * Download record: user, video and episode ids, link, state, optional video and a mutable size.
 */
package ua.lormelor.common.models.download

import ua.lormelor.common.models.vod.Video

data class DownloadItem (
    val userId: Int,
    val videoId: Long,
    val episodeId: Long,
    val link: String,
    val state: DownloadItemState,
    val video: Video? = null,
    var sizeMB: Long = 0
) {
    /**
     * Same as copy(state = state); the item's current sizeMB value is carried into the new one.
     */
    fun copyState(state: DownloadItemState): DownloadItem {
        return DownloadItem(userId, videoId, episodeId, link, state, video, sizeMB)
    }
}
