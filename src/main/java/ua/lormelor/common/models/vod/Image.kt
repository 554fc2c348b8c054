/*
 * Holds five optional image variants read by Gson under same-named JSON keys.
 */
package ua.lormelor.common.models.vod

import com.google.gson.annotations.SerializedName as JsonName

data class Image(
    @JsonName("big") val big: String?,
    @JsonName("fullscreen") val fullscreen: String?,
    @JsonName("original") val original: String?,
    @JsonName("small") val small: String?,
    @JsonName("wide") val wide: String?
) {
    // First available image, preferring the larger variants.
    fun bigImage() = big ?: fullscreen ?: original ?: wide ?: small
}
