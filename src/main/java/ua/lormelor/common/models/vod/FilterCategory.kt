/*
 * Binds a numeric category id to the filter options it allows.
 */
package ua.lormelor.common.models.vod

import com.google.gson.annotations.SerializedName as rc3

data class FilterCategory(
    @rc3("id") val id: Int,
    @rc3("available") val available: FilterAvailable
)
