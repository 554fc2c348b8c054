/*
 * Bundles video id, type, title, a nullable episode, and season and episode numbers.
 */
package ua.lormelor.common.models.download

import ua.lormelor.common.models.vod.Episode

data class DownloadCompleat (
    val videoId: Long,
    val videoType: String,
    val videoTitle: String,
    val episode: Episode?,
    val seasonNum: Int,
    val episodeNum: Int
)
