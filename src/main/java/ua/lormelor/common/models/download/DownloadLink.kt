package ua.lormelor.common.models.download

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * segments is declared non-null, but Gson can still leave it null when the key is absent.
 */
data class DownloadLink (
    @SerializedName("id")
    val id: Long, //Video id or Episode id
    @SerializedName("title")
    val title: String, //Video title or episode name
    @SerializedName("slug")
    val slug: String,
    @SerializedName("link")
    val link: String, //Download link
    @SerializedName("segments")
    val segments: DownloadLinkSegments,
    @SerializedName("protection")
    val protection: String, //Link protection
    @SerializedName("available")
    val available: Date, //Link valid until the date
)
