/*
 * Wraps a single nullable is_paid value, kept as a string rather than a boolean.
 */
package ua.lormelor.common.models.triolan

import com.google.gson.annotations.SerializedName as JsonKey

data class TriolanServiceInfo(
    @JsonKey("is_paid") val isPaid: String?
)
