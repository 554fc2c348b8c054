package ua.lormelor.common.models.vod

import unnamed.rc3

/**
 * Seasons of series.
 */
data class SeriesSeason(
    @rc3("id")
    val id: Long,
    @rc3("title")
    val title: String,
    @rc3("video")
    val videos: Episodes?
)
