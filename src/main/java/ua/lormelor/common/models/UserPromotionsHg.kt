/*
 * Holds a promotion's eligibility flag and its expiry date, read from snake_case JSON keys.
 */
package ua.lormelor.common.models

import com.google.gson.annotations.SerializedName
import java.util.Date

data class UserPromotionsHg(
    @SerializedName("eligibility") val eligibility: Boolean,
    @SerializedName("expires_at") val expiresAt: Date
)
