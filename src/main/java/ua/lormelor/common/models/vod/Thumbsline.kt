package ua.lormelor.common.models.vod

import com.google.gson.annotations.SerializedName as rc3

/**
 * Thumbsline.
 */
data class Thumbsline(
    @rc3("id")
    val id: Int,
    @rc3("url")
    val url: String
)
