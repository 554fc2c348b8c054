package ua.lormelor.common.models.vod

import com.google.gson.annotations.SerializedName as rc3

/**
 * Subtitles.
 */
data class Subtitle(
    @rc3("lang_code")
    val langCode: String,
    @rc3("name_display")
    val nameDisplay: String,
    @rc3("name_original")
    val nameOriginal: String,
    @rc3("src")
    val src: String,
    @rc3("type")
    val type: String
)
