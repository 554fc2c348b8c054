/*
 * Gson-mapped audio track of a video: language code, original and display names, subtitle need and
 * active flag.
 */
package ua.lormelor.common.models.vod

import com.google.gson.annotations.SerializedName as rc3

data class Audio(
    @rc3("lang_code") val langCode: String,
    @rc3("name_original") val nameOriginal: String,
    @rc3("name_display") val nameDisplay: String,
    @rc3("require_subtitles") val requireSubtitles: Boolean,
    @rc3("is_active") val isActive: Boolean
) {
}
