/*
 * Gson model of a response holding result text, a numeric code and string data.
 */
package ua.lormelor.common.models.download

import com.google.gson.annotations.SerializedName

data class DownloadPutResponse (
    @SerializedName("result")
    val result: String,
    @SerializedName("code")
    val code: Int,
    @SerializedName("data")
    val data: String,
)
