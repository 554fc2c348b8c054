/*
 * Gson-read title paired with a flag marking it available or not.
 */
package ua.lormelor.common.models.vod

import com.google.gson.annotations.SerializedName as JsonName

data class FilterValueAvailable(
    @JsonName("available") val available: Boolean,
    @JsonName("title") val title: String
)
