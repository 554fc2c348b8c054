/*
 * Holds one playable stream of a video as Gson maps it from JSON: URL, license, type, timing, and
 * optional bitrate, audio, subtitle and preview lists.
 */
package ua.lormelor.common.models.vod

import com.google.gson.annotations.SerializedName as rc3

/**
 * URL stream.
 */
data class Stream(
    @rc3("id")
    val id: Long,
    @rc3("stream")
    var stream: String?,
    @rc3("license")
    val license: String?,
    @rc3("type")
    val type: String,
    @rc3("duration")
    val duration: Long,
    @rc3("start")
    val start: Long,
    @rc3("bitrates")
    val bitrates: List<Bitrate>?,
    @rc3("audio")
    val audios: List<Audio>?,
    @rc3("subtitle")
    val subtitles: List<Subtitle>?,
    @rc3("preview")
    val preview: Preview?
) {
    companion object {
        /**
         * Values compared against the type field.
         */
        const val TYPE_HLS = "hls"
        const val TYPE_DASH = "dash"
    }
}
