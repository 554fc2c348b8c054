package ua.lormelor.common.models.vod

import com.google.gson.annotations.SerializedName as rc3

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
