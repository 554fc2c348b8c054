/*
 * Reads the JSON key hd into the property named hq.
 */
package ua.lormelor.common.models

import com.google.gson.annotations.SerializedName

data class UserPromotions(
    @SerializedName("hd") val hq: UserPromotionsHg
)
