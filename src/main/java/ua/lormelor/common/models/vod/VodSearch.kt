/*
 * Gson-mapped search result with video, catch-up and people matches, plus a numeric ttl.
 */
package ua.lormelor.common.models.vod

import com.google.gson.annotations.SerializedName as rc3

data class VodSearch(
    @rc3("video") val videos: Videos,
    @rc3("catchup") val catchup: Videos,
    @rc3("people") val peoples: Peoples,
    @rc3("ttl") val ttl: Long
)
