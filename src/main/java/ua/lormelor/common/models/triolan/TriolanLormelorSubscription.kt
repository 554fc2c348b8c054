/*
 * Holds one subscription entry decoded by Gson, with each property bound to its snake_case JSON
 * key through @SerializedName.
 */
package ua.lormelor.common.models.triolan

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Properties typed nullable accept a null or absent key, while id and the two Boolean flags are
 * declared non-null.
 */
data class TriolanLormelorSubscription(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String?,
    @SerializedName("plan_id") val planId: Int?,
    @SerializedName("plan_name") val planName: String?,
    @SerializedName("price_id") val priceId: Int?,
    @SerializedName("recurrent") val recurrent: Boolean,
    @SerializedName("pg_id") val pgId: Int?,
    @SerializedName("expires_at") val expiresAt: Date?,
    @SerializedName("confirmed_at") val confirmedAt: Date?,
    @SerializedName("expires_at_title") val expiresAtTitle: String?,
    @SerializedName("full_price") val fullPrice: Boolean,
)
