/*
 * Gson-mapped envelope wrapping a Configuration with its code and result; unlike Configuration,
 * its ttl is read as a Date.
 */
package ua.lormelor.common.models.vod

import java.util.Date
import com.google.gson.annotations.SerializedName as JsonName

data class ConfigurationResponse(
	@field:JsonName("code")
	val code: Int,
	@field:JsonName("data")
	val data: Configuration,
	@field:JsonName("result")
	val result: String,
	@field:JsonName("ttl")
	val ttl: Date,
)
