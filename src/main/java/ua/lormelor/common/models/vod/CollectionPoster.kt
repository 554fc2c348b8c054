/*
 * Gson-mapped poster data for a collection, holding optional horizontal, vertical and source
 * images, a wide value and a show_title flag.
 */
package ua.lormelor.common.models.vod

import com.google.gson.annotations.SerializedName as JsonName

data class CollectionPoster(
	@field:JsonName("horizontal")
	val horizontal: Image?,
	@field:JsonName("vertical")
	val vertical: Image?,
	@field:JsonName("src")
	val src: Image?,
	@field:JsonName("show_title")
	val showTitle: Boolean,
	@field:JsonName("wide")
	val wide: String?,
)
