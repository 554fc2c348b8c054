/*
 * Maps one subscription record whose JSON keys are PascalCase; every property is non-null, and all
 * but state are strings.
 */
package ua.lormelor.common.models.triolan

import com.google.gson.annotations.SerializedName as JsonKey

data class TriolanSubscription(
    @JsonKey("SubscriptionId") val id: String,
    @JsonKey("State") val state: Int,
    @JsonKey("Comment") val comment: String,
    @JsonKey("Name") val name: String,
    @JsonKey("Price") val price: String,
    @JsonKey("Period") val period: String,
    @JsonKey("Granted") val granted: String
)
