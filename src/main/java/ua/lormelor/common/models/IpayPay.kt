/*
 * Gson model of a payment reply with required status and message fields and a nullable token and
 * url.
 */
package ua.lormelor.common.models

import com.google.gson.annotations.SerializedName as JsonName

data class IpayPay(
    @field:JsonName("status")
    val status: String,
    @field:JsonName("message")
    val message: String,

    @field:JsonName("token")
    val token: String?,

    @field:JsonName("url")
    val url: String?,
)
