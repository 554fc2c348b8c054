package ua.lormelor.common.models.vod

import com.google.gson.annotations.SerializedName

/**
 * "link" may be null. The mock pairs a null link with show=false.
 */
data class VideoCopyrightUrl(
    @SerializedName("link")
    val link: String?,
    @SerializedName("show")
    val show: Boolean
)
