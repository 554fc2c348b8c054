/*
 * An image source string and its show flag, mapped by Gson.
 */
package ua.lormelor.common.models.vod

import com.google.gson.annotations.SerializedName

data class VideoCopyrightImage(
    @SerializedName("src")
    val src: String,
    @SerializedName("show")
    val show: Boolean
)
