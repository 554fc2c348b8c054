/*
 * Filter option read by Gson: a key with its display title.
 */
package ua.lormelor.common.models.vod

import com.google.gson.annotations.SerializedName as JsonName

data class FilterValue(
    @JsonName("key") val key: String,
    @JsonName("title") val title: String
)
