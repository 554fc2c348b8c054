/*
 * Module read by Gson; its id, compared with three constants, sets the kids, sport or show flag.
 */
package ua.lormelor.common.models.vod

import com.google.gson.annotations.SerializedName as JsonName

data class Module(
    @JsonName("id") val id: Int,
    @JsonName("slug") val slug: String,
    @JsonName("title") val title: String,
    @JsonName("categories") val categories: List<Collection>?,
    @JsonName("collections") val collections: List<Collection>?,
    @JsonName("poster") val poster: String,
    @JsonName("images") private val images: ModuleImages? = null,
    var digest: List<Video>?
) {
    val isKids get() = id == KIDS_ID

    val isSport get() = id == SPORT_ID

    val isShow get() = id == SHOW_ID

    /**
     * Any other id leaves all three flags false.
     */
    companion object {
        const val KIDS_ID = 4
        const val SPORT_ID = 5
        const val SHOW_ID = 6
    }

    /**
     * Never null: falls back to a placeholder ModuleImages when the JSON has no images.
     */
    fun images() = images ?: ModuleImages("")
}
