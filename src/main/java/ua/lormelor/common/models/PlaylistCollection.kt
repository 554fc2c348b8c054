/*
 * A playlist collection parsed from JSON whose "channels" field holds only channel ids, while the
 * Channel objects are kept in channls and filled in separately.
 */
package ua.lormelor.common.models

import com.google.gson.annotations.SerializedName

data class PlaylistCollection(
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("slug")
    val slug: String,
    @SerializedName("channels")
    val ids: List<Int>
) {
    var channls: List<Channel> = listOf()

    /**
     * Offsets the id by INTERNAL_ID, so an id of 42 gives 10042.
     */
    fun internalId() = id + INTERNAL_ID

    companion object {
        const val INTERNAL_ID = 10000
        const val WAR_ID = 1
        const val PREMIER_LEADUE_ID = 42
        const val NEW_ID = 9
        const val POPULAR_TV_CHANNELS_ID = 44
        const val FREE_ID = 13
    }
}
