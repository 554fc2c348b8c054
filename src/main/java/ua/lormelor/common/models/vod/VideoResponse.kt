/*
 * Response envelope whose JSON data object maps to video, alongside code, result and a ttl date.
 */
package ua.lormelor.common.models.vod

import com.google.gson.annotations.SerializedName
import java.util.Date

data class VideoResponse(
    @SerializedName("code")
    val code: Int,
    @SerializedName("data")
    val video: Video,
    @SerializedName("result")
    val result: String,
    @SerializedName("ttl")
    val ttl: Date
)
