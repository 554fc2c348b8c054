/*
 * An episode list together with a separate total count, both read from JSON.
 */
package ua.lormelor.common.models.vod

import com.google.gson.annotations.SerializedName as rc3

data class Episodes(
    @rc3("list") val list: List<Episode>,
    @rc3("total") val total: Int
)
