/*
 * Top-level filter payload holding option sets for categories and collections, plus a ttl number.
 */
package ua.lormelor.common.models.vod

import com.google.gson.annotations.SerializedName as rc3

data class FilterResponse(
    @rc3("categories") val categories: List<FilterCategory>,
    @rc3("collections") val collections: List<FilterCategory>,
    @rc3("ttl") val ttl: Long
)
