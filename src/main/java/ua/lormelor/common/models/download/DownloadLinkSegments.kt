/*
 * Wraps the Gson-mapped segment stream path used by DownloadLink.
 */
package ua.lormelor.common.models.download

import com.google.gson.annotations.SerializedName

data class DownloadLinkSegments (
    @SerializedName("stream")
    val stream: String // Segment path
)
