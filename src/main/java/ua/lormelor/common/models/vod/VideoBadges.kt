/*
 * Gson-mapped badge data for a video, where price, period and require may be null.
 */
package ua.lormelor.common.models.vod

import com.google.gson.annotations.SerializedName
import java.util.Date

data class VideoBadges(
    @SerializedName("available")
    var available: Boolean,
    @SerializedName("label")
    val label: List<String>,
    @SerializedName("delivery")
    val delivery: BadgesDelivery,
    @SerializedName("price")
    val price: String?,
    @SerializedName("period")
    val period: Date?,
    @SerializedName("require")
    val require: String?
) {
    /**
     * Known string values for require; because the field is a plain String, Gson does not check
     * them against this set.
     */
    companion object {
        const val REQUIRE_BASIC = "basic"
        const val REQUIRE_MEDIUM = "medium"
        const val REQUIRE_MAXIMUM = "maximum"
        const val REQUIRE_PURCHASE = "purchase"
        const val REQUIRE_NONE = "none"
    }
}
