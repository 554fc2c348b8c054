/*
 * Gson-mapped country record with its code, numeric id and display title.
 */
package ua.lormelor.common.models.vod

import com.google.gson.annotations.SerializedName as rc3

data class Country(
    @rc3("code") val code: String,
    @rc3("id") val id: Int,
    @rc3("title") val title: String
)
