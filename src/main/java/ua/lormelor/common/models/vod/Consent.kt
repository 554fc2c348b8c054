/*
 * Gson-mapped consent entry tying flags to a module id; ageRestriction is its only nullable field,
 * so a missing restriction stays null.
 */
package ua.lormelor.common.models.vod

import com.google.gson.annotations.SerializedName as JsonName

data class Consent(
	@field:JsonName("is_main")
	val isMain: Boolean,
	@field:JsonName("is_module")
	val isModule: Boolean,
	@field:JsonName("module_id")
	val moduleId: Int,
	@field:JsonName("show_consent")
	val showConsent: Boolean,
	@field:JsonName("age_restriction")
	val ageRestriction: Int?,
)
