package ua.lormelor.common.models.vod

import com.google.gson.annotations.SerializedName

/**
 * The JSON key is "str", not "text".
 */
data class VideoCopyrightText(
    @SerializedName("str")
    val str: String,
    @SerializedName("show")
    val show: Boolean
)
