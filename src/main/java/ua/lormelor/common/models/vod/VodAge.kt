/*
 * Age rating entry read from JSON: numeric age, autoplay flag, id and title, none nullable.
 */
package ua.lormelor.common.models.vod

import com.google.gson.annotations.SerializedName

data class VodAge(
    @SerializedName("age")
    val age: Int,
    @SerializedName("autoplay")
    val autoplay: Boolean,
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: String
)
