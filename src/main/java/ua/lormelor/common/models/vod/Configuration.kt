/*
 * Gson-mapped configuration payload carrying categories, modules, person types, age ratings and
 * consents, plus cache and ttl numbers; the JSON key peoples maps to personTypes, and only user is
 * nullable.
 */
package ua.lormelor.common.models.vod

import com.google.gson.annotations.SerializedName as JsonName

data class Configuration(
	@field:JsonName("categories")
	val categories: List<Category>,
	@field:JsonName("modules")
	val modules: List<Module>,
	@field:JsonName("user")
	val user: User?,
	@field:JsonName("cache")
	val cache: Long,
	@field:JsonName("ttl")
	val ttl: Long,
	@field:JsonName("peoples")
	val personTypes: List<PersonType>,
	@field:JsonName("stats")
	val stats: Int,
	@field:JsonName("ages")
	val ages: List<VodAge>,
	@field:JsonName("consents")
	val consents: List<Consent>,
)
