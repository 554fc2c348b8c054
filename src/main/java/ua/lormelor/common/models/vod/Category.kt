/*
 * Gson-mapped category whose JSON key video fills videos, alongside its id, slug, title and
 * poster.
 */
package ua.lormelor.common.models.vod

import com.google.gson.annotations.SerializedName as rc3

data class Category(
    @rc3("id") val id: Int,
    @rc3("slug") val slug: String,
    @rc3("title") val title: String,
    @rc3("video") val videos: Videos,
    @rc3("poster") val poster: CategoryPoster
) {
}
