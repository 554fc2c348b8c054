/*
 * Gson model of one notification: header and body text, plus an optional image and action.
 */
package ua.lormelor.common.models.prosto

import com.google.gson.annotations.SerializedName as rc3

data class ProstoNotification(
    @rc3("header")
    val header: String,
    @rc3("body")
    val body: String,
    @rc3("image")
    val image: String?,
    @rc3("action")
    val action: ProstoNotificationAction?
)
