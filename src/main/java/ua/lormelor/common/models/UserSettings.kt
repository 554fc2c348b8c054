/*
 * Holds a user's settings as decoded from JSON, where the provider may be absent.
 */
package ua.lormelor.common.models

import com.google.gson.annotations.SerializedName

data class UserSettings(

    @SerializedName("isp")
    val isp: InternetServiceProvider?,

    @SerializedName("ui")
    val ui: UserInterface
)
