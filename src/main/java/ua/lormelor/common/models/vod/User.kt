/*
 * Holds one user record that Gson maps from JSON through SerializedName keys; paid is the only
 * nullable property.
 */
package ua.lormelor.common.models.vod

import com.google.gson.annotations.SerializedName
import java.util.Date

data class User(
    @SerializedName("id")
    val id: Int,
    @SerializedName("uid")
    val uid: Int,
    @SerializedName("operator")
    val operator: String,
    @SerializedName("paid")
    val paid: Paid?,
    @SerializedName("register")
    val register: Date,
    @SerializedName("login")
    val login: Date
)
