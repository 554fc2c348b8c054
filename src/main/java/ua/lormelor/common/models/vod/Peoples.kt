/*
 * One list of People read from JSON, alongside limit and total counts.
 */
package ua.lormelor.common.models.vod

import com.google.gson.annotations.SerializedName as rc3

data class Peoples(
    @rc3("limit") val limit: Int,
    @rc3("list") val list: List<People>,
    @rc3("total") val total: Int
)
