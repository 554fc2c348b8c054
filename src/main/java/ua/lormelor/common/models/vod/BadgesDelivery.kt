/*
 * Gson-mapped badge made of text with prefix and suffix parts, plus a show flag.
 */
package ua.lormelor.common.models.vod

import com.google.gson.annotations.SerializedName as rc3

data class BadgesDelivery(
    @rc3("text") val text: String,
    @rc3("prefix") val prefix: String,
    @rc3("suffix") val suffix: String,
    @rc3("show") val show: Boolean
) {
}
