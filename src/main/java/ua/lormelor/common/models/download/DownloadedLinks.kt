/*
 * Pairs a link string with the IDs of the video, episode and user it belongs to.
 */
package ua.lormelor.common.models.download

data class DownloadedLinks (val videoID: Long, val episodeID: Long, val userId: Int, val link: String)
