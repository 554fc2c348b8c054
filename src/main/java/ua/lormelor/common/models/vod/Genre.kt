/*
 * Genre read by Gson, identified by numeric id and slug, with title.
 */
package ua.lormelor.common.models.vod

import com.google.gson.annotations.SerializedName as JsonName

data class Genre(
    @JsonName("id") val id: Int,
    @JsonName("slug") val slug: String,
    @JsonName("title") val title: String
)
