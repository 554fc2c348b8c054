/*
 * Wraps optional stream info read by Gson and turns its raw tracks into flat audio and video
 * models. Missing fields are replaced with 0, "", 0.0, false or an empty list. If data or tracks
 * is null, the result is an empty list. mockAudios supplies fixed sample audio tracks.
 */
package ua.lormelor.common.models

import com.google.gson.annotations.SerializedName

data class ChannelInfo(
    @SerializedName("data") val data: ChannelInfoData?
) {
    /**
     * Keeps tracks whose content is "audio" and drops those whose language is "mul", so the result
     * holds only tracks with one language.
     */
    fun getAudioTracks(): List<ChannelInfoAudio> = data?.tracks?.filter { it.content == "audio" && it.language != "mul" }?.map {
        ChannelInfoAudio(
            it.codec ?: "",
            it.trackId ?: "",
            it.bitrate ?: 0,
            it.channels ?: 0,
            it.language ?: "",
            it.sampleRate ?: 0,
            it.avgFps ?: 0.0
        )
    } ?: emptyList()

    /**
     * Keeps every "video" track without any language filter, and uses an empty list when captions
     * are missing.
     */
    fun getVideoTracks(): List<ChannelInfoVideo> = data?.tracks?.filter { it.content == "video" }?.map {
        ChannelInfoVideo(
            it.codec ?: "",
            it.trackId ?: "",
            it.bitrate ?: 0,
            it.profile ?: "",
            it.level ?: "",
            it.width ?: 0,
            it.height ?: 0,
            it.fps ?: 0,
            it.avgFps ?: 0.0,
            it.avgGop ?: 0,
            it.isProgressive ?: false,
            it.lastGop ?: 0,
            it.lengthSize ?: 0,
            it.bframes ?: 0,
            it.numRefsFrames ?: 0,
            it.pixFmt ?: "",
            it.pixelHeight ?: 0,
            it.pixelWidth ?: 0,
            it.sarHeight ?: 0,
            it.sarWidth ?: 0,
            it.closedCaptions ?: emptyList()
        )
    } ?: emptyList()

    companion object {
        // The getter builds a new two-item list on every read.
        val mockAudios: List<ChannelInfoAudio>
            get() = listOf(
                ChannelInfoAudio(
                    "aac",
                    "a1",
                    131,
                    2,
                    "rus",
                    48000,
                    41.67,
                ),
                ChannelInfoAudio(
                    "aac",
                    "a2",
                    131,
                    2,
                    "eng",
                    48000,
                    41.67,
                )
            )
    }
}
