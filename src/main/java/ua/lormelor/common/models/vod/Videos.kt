/*
 * Wraps a list of videos with the limit and total integers from JSON.
 */
package ua.lormelor.common.models.vod

import com.google.gson.annotations.SerializedName

data class Videos(
    @SerializedName("limit")
    val limit: Int,
    @SerializedName("list")
    val list: List<Video>,
    @SerializedName("total")
    val total: Int
)
