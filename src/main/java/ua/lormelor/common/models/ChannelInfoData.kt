/*
 * Stream metadata read by Gson. Every field is nullable, so absent keys stay null and ChannelInfo
 * supplies defaults.
 */
package ua.lormelor.common.models

import com.google.gson.annotations.SerializedName

data class ChannelInfoData(
    @SerializedName("title") val title: String?,
    @SerializedName("provider") val provider: String?,
    @SerializedName("program_id") val programId: Int?,
    @SerializedName("stream_id") val streamId: Int?,
    @SerializedName("tracks") val tracks: List<ChannelInfoTrack>?,
)
