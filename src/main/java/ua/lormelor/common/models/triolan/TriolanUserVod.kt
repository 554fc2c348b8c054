/*
 * Gson-decoded VOD status: paid and catchup flags plus an expiry date from expires_at.
 */
package ua.lormelor.common.models.triolan

import com.google.gson.annotations.SerializedName
import java.util.Date

data class TriolanUserVod(
    @SerializedName("has_paid") val hasPaid: Boolean,
    @SerializedName("has_catchup") val hasCatchup: Boolean,
    @SerializedName("expires_at") val expiredAt: Date
)
