/*
 * Carries a channel's catalog data decoded from JSON by Gson, with each property bound to the
 * snake_case key named in its annotation.
 */
package ua.lormelor.common.models.channel

import com.google.gson.annotations.SerializedName

/**
 * Every property here is declared non-null, so each of these JSON keys is expected for a channel;
 * categories come as integer ids, and archiveDuration is a Long with no unit stated in the code.
 */
data class RemoteChannel(

    @SerializedName("id")
    val id: Int,

    @SerializedName("name")
    val name: String,

    @SerializedName("number")
    val number: Int,

    @SerializedName("slug")
    val slug: String,

    @SerializedName("image")
    val image: String,

    @SerializedName("image_square")
    val imageSquare: String,

    @SerializedName("banner")
    val banner: String,

    @SerializedName("splash")
    val splash: String,

    @SerializedName("adult")
    val adult: Boolean,

    @SerializedName("search_help")
    val searchHelp: String,

    @SerializedName("categories")
    val categories: List<Int>,

    @SerializedName("archive_duration")
    val archiveDuration: Long,

    @SerializedName("is_live")
    val isLive: Boolean,

    @SerializedName("adaptech_banners_enabled")
    val adaptechBannersEnabled: Boolean
)
