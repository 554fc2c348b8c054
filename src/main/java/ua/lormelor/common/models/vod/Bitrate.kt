/*
 * Gson-mapped stream variant; stream is var, so it can be replaced after parsing.
 */
package ua.lormelor.common.models.vod

import com.google.gson.annotations.SerializedName as rc3

data class Bitrate(
    @rc3("bitrate") val bitrate: Int,
    @rc3("stream") var stream: String,
    @rc3("license") val license: String?
) {
}
