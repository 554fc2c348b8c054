/*
 * Gson-mapped collection entry with placeholder builders and an image path derived from its poster
 * and backdrop fields.
 */
package ua.lormelor.common.models.vod

import com.google.gson.annotations.SerializedName as JsonName

data class CollectionCollection(
	@field:JsonName("id")
	val id: Int,
	@field:JsonName("title")
	val title: String,
	@field:JsonName("slug")
	val slug: String,
	@field:JsonName("poster")
	val poster: CollectionPoster?,
	@field:JsonName("backdrop")
	val backdrop: String?,
	@field:JsonName("type")
	val type: String,
	@field:JsonName("count")
	val count: String,
	@field:JsonName("ttl")
	val ttl: Long,
) {
	companion object {
		/**
		 * Yields an empty list when count is zero or negative, because repeat then runs no
		 * iterations.
		 */
		fun getPlaceholders(count: Int): List<CollectionCollection> {
			return buildList {
				repeat(count) {
					add(placeholder)
				}
			}
		}
		
		/**
		 * Builds a new object on every read, so each slot from getPlaceholders holds its own equal
		 * copy.
		 */
		val placeholder: CollectionCollection
			get() {
				return CollectionCollection(
					id = -1,
					title = "",
					slug = "",
					poster = null,
					backdrop = "",
					type = "placeholder",
					count = "",
					ttl = 0,
				)
			}
	}
	
	val image: String
		get() {
			// Prefers a non-empty src.big, then a non-empty backdrop, then horizontal small, big
			// and original, which are only null-checked.
			if (!poster?.src?.big.isNullOrEmpty()) return poster?.src?.big ?: ""
			if (!backdrop.isNullOrEmpty()) return backdrop
			if (poster?.horizontal?.small != null) return poster.horizontal.small
			if (poster?.horizontal?.big != null) return poster.horizontal.big
			if (poster?.horizontal?.original != null) return poster.horizontal.original
			return ""
		}
}
