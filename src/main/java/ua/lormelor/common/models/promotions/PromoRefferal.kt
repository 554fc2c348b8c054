/*
 * A Gson-mapped referral promotion record. Each property is filled from the JSON key named in its
 * SerializedName annotation, so the Kotlin names need not match the wire names.
 */
package ua.lormelor.common.models.promotions

import java.util.Date
import com.google.gson.annotations.SerializedName

data class PromoRefferal(

    @field:SerializedName("created_at")
    val createdAt: Date,

    @field:SerializedName("referrer_amount")
    val reffererAmount: Int,

    @field:SerializedName("referral_id")
    val refferalId: Long,

    @field:SerializedName("referral_amount")
    val refferalAmount: Int,
    @field:SerializedName("text")
    val text: String
)
