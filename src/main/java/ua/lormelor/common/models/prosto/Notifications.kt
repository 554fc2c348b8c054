package ua.lormelor.common.models.prosto

import unnamed.rc3

/**
 * Carries only the unread count, with no notification payload.
 */
data class Notifications(
    @rc3("unread")
    val unread: Int
)
