/*
 * Paid status read from JSON, with the expiry converted by Gson into a Date.
 */
package ua.lormelor.common.models.vod

import java.util.Date
import com.google.gson.annotations.SerializedName as rc3

data class Paid(
    @rc3("status") val status: Boolean,
    @rc3("expires") val expires: Date
)
