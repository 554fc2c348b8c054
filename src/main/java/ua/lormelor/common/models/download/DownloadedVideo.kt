/*
 * Wraps a Video with one of three states: available, unavailable or not paid.
 */
package ua.lormelor.common.models.download

import ua.lormelor.common.models.vod.Video

data class DownloadedVideo(
    val video: Video,
    val state: VideoState
) {
    enum class VideoState { AVAILABLE, UNAVAILABLE, NOT_PAID }
}
