/*
 * Preview data: an xml string, plus Thumbsline entries read from the JSON key thumbsline.
 */
package ua.lormelor.common.models.vod

import com.google.gson.annotations.SerializedName as rc3

data class Preview(
    @rc3("xml") val xml: String,
    @rc3("thumbsline") val thumbslines: List<Thumbsline>
)
