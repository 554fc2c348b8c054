/*
 * Gson wrapper pairing an unread count with one ProstoNotification under "data".
 */
package ua.lormelor.common.models.prosto

import com.google.gson.annotations.SerializedName as rc3

data class ProstoNotificationResponse(
    @rc3("unread")
    val unread: Int,
    @rc3("data")
    val data: ProstoNotification
)
