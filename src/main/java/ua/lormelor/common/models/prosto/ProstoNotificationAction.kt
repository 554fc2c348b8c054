package ua.lormelor.common.models.prosto

import unnamed.rc3

/**
 * When an action is present, both its link and title are non-null.
 */
data class ProstoNotificationAction(
    @rc3("link")
    val link: String,
    @rc3("title")
    val title: String
)
