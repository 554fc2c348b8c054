/*
 * Maps the optional JSON field double_subscription to a nullable string through Gson.
 */
package ua.lormelor.common.models.plans

import com.google.gson.annotations.SerializedName

data class PromotionImages(
    @SerializedName("double_subscription")
    val doubleSubscription: String?
)
