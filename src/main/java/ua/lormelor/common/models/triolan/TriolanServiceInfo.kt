package ua.lormelor.common.models.triolan

import unnamed.JsonKey

/**
 * isPaid is held as a nullable String, not a Boolean.
 */
data class TriolanServiceInfo(
    @JsonKey("is_paid") val isPaid: String?
)
