/*
 * Person category read from JSON, holding an id, a title, a declination and a type.
 */
package ua.lormelor.common.models.vod

import com.google.gson.annotations.SerializedName as rc3

data class PersonType(
    @rc3("id") val id: Int,
    @rc3("title") val title: String,
    @rc3("declination") val declination: String,
    @rc3("type") val type: String
) {
}
