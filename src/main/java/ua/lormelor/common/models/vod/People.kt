/*
 * Person record read from JSON, holding a Photo, a slug, a type and a filmography of Video items.
 */
package ua.lormelor.common.models.vod

import com.google.gson.annotations.SerializedName as rc3

/**
 * Only story and career are nullable, so either may be absent.
 */
data class People(
    @rc3("id") val id: Long,
    @rc3("name") val name: String,
    @rc3("original") val original: String,
    @rc3("photo") val photo: Photo,
    @rc3("slug") val slug: String,
    @rc3("type") val type: String,
    @rc3("story") val story: String?,
    @rc3("filmography") val filmography: List<Video>,
    @rc3("career") val career: String?
) {

}
