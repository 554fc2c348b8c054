/*
 * Payment option read from JSON: a title with its list of Price entries.
 */
package ua.lormelor.common.models.vod

import com.google.gson.annotations.SerializedName as rc3

data class Payment(
    @rc3("title") val title: String,
    @rc3("prices") val prices: List<Price>
)
