/*
 * Gson model of a notification's action, pairing a link with its title.
 */
package ua.lormelor.common.models.prosto

import com.google.gson.annotations.SerializedName as rc3

data class ProstoNotificationAction(
    @rc3("link")
    val link: String,
    @rc3("title")
    val title: String
)
