/*
 * Holds one referral record mapped from JSON by Gson: created_at becomes a Date, the two amounts
 * are Ints, and text may be null.
 */
package ua.lormelor.common.models.promotions

import com.google.gson.annotations.SerializedName
import java.util.Date

data class PromoReferral(
    @SerializedName("created_at") val createdAt: Date,
    @SerializedName("referrer_amount") val reffererAmount: Int,
    @SerializedName("referral_id") val refferalId: Long,
    @SerializedName("referral_amount") val refferalAmount: Int,
    @SerializedName("text") val text: String?,
)
