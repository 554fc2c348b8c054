/*
 * Gson request body carrying a token, an entered value, and order_id mapped to orderId.
 */
package ua.lormelor.common.models

import com.google.gson.annotations.SerializedName as JsonName

data class IpayOtpVerificationBody(
    @field:JsonName("token")
    val token: String,
    @field:JsonName("value")
    val value: String,
    @field:JsonName("order_id")
    val orderId: String
)
