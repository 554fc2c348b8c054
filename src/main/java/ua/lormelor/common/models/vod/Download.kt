/*
 * Gson-mapped download state: two boolean flags plus an available date that Gson parses.
 */
package ua.lormelor.common.models.vod

import java.util.Date
import com.google.gson.annotations.SerializedName as rc3

data class Download(
    @rc3("can") val can: Boolean,
    @rc3("status") val status: Boolean,
    @rc3("available") val available: Date
)
