/*
 * Gson model holding an unread count read from the JSON key "unread".
 */
package ua.lormelor.common.models.prosto

import com.google.gson.annotations.SerializedName as rc3

data class Notifications(
    @rc3("unread")
    val unread: Int
)
