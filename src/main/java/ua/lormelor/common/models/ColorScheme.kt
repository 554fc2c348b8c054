/*
 * Describes a visual theme whose fields Gson fills from snake_case JSON keys through
 * SerializedName, imported here under the alias rc3.
 */
package ua.lormelor.common.models

import com.google.gson.annotations.SerializedName as rc3

/**
 * Only clip, splash and default are var, so they can be reassigned after parsing; preview, pattern
 * and default are the nullable fields.
 */
data class ColorScheme(
		@rc3("id") val id: Int,
		@rc3("theme_title") val title: String,
		@rc3("description") val description: String,
		@rc3("preview") val preview: String?,
		@rc3("clip") var clip: String,
		@rc3("logo") val logo: String,
		@rc3("splash") var splash: String,
		@rc3("pattern") val pattern: String?,
		@rc3("primary_color") val primaryColor: String,
		@rc3("primary_font_color") val primaryFontColor: String,
		@rc3("secondary_font_color") val secondaryFontColor: String,
		@rc3("bg_color") val bgColor: String,
		@rc3("bg_color_additional") val bgColorAdd: String,
		@rc3("default") var default: Boolean?,
) {
}
