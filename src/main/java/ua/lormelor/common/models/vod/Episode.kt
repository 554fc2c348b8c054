/*
 * Gson-mapped episode entry; seasonId and seasonTitle lack annotations, so Gson matches them by
 * property name.
 */
package ua.lormelor.common.models.vod

import com.google.gson.annotations.SerializedName as rc3

data class Episode(
    @rc3("id") val id: Long,
    @rc3("title") val title: String,
    @rc3("image") val image: Image,
    var seasonId: Long?,
    var seasonTitle: String?,
    @rc3("duration") val duration: Int? = null,
    @rc3("watched") var watched: Int?,
    @rc3("continue") var shouldContinue: Boolean?,
    @rc3("download") val download: Download?,
) {
    /**
     * An absent download block yields false instead of failing.
     */
    fun canDownload() = download?.can ?: false
}
