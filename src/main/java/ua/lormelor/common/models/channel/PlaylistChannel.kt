/*
 * Describes one channel's playlist entry as read from JSON: flags for guide data, archive and
 * access, plus an optional message and optional start and stop strings.
 */
package ua.lormelor.common.models.channel

import com.google.gson.annotations.SerializedName

data class PlaylistChannel(

    @SerializedName("id")
    val id: Int,

    @SerializedName("has_epg")
    val hasEpg: Boolean,

    @SerializedName("has_archive")
    val hasArchive: Boolean,

    @SerializedName("has_access")
    val hasAccess: Boolean,

    @SerializedName("message")
    val message: String?,

    @SerializedName("starts_at")
    val startsAt: String?,

    @SerializedName("stops_at")
    val stopsAt: String?
)
