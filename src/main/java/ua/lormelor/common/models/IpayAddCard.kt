/*
 * Gson model holding the single "response" string of an add-card reply.
 */
package ua.lormelor.common.models

import com.google.gson.annotations.SerializedName as JsonName

data class IpayAddCard(
    @field:JsonName("response")
    val response: String
)
