package ua.lormelor.common.models.download

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Both lists may be null and must be checked. Gson parses available using its configured Date
 * format.
 */
data class DownloadBitrates (
    @SerializedName("id")
    val id: Long, //Video id or Episode id
    @SerializedName("title")
    val title: String, //Video title or episode name
    @SerializedName("slug")
    val slug: String,
    @SerializedName("bitrates")
    val bitrates: List<Int>?,//Bitrate list
    @SerializedName("audio")
    val audio: List<DownloadBitrateAudio>?,
    @SerializedName("protection")
    val protection: String, //Link protection
    @SerializedName("available")
    val advailable: Date, //Link valid until the date
)
