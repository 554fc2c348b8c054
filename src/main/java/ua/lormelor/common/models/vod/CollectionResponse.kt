/*
 * Gson-mapped response envelope pairing a result string and code with one Collection payload.
 */
package ua.lormelor.common.models.vod

import com.google.gson.annotations.SerializedName as JsonName

data class CollectionResponse(
	@field:JsonName("result")
	val result: String,
	@field:JsonName("code")
	val code: Int,
	@field:JsonName("data")
	val data: Collection,
)
