/*
 * Gson model of a location record, where isUA is a case-sensitive match against "ua".
 */
package ua.lormelor.common.models

import com.google.gson.annotations.SerializedName as JsonName

data class Geo(
    @field:JsonName("id") val id: Int,
    @field:JsonName("country") val country: String,
    @field:JsonName("city") val city: String
) {
    fun isUA(): Boolean {
        return country == "ua"
    }
}
