/*
 * Three image size variants read from JSON, each of which may be null.
 */
package ua.lormelor.common.models.vod

import com.google.gson.annotations.SerializedName as rc3

data class Photo(
    @rc3("big") val big: String?,
    @rc3("original") val original: String?,
    @rc3("small") val small: String?
)
