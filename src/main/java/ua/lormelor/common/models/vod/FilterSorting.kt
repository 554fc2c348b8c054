/*
 * Gson-read pair of option lists for sort and order; either may be null.
 */
package ua.lormelor.common.models.vod

import com.google.gson.annotations.SerializedName as JsonName

data class FilterSorting(
    @JsonName("sort") val sort: List<FilterValue>?,
    @JsonName("order") val order: List<FilterValue>?
)
