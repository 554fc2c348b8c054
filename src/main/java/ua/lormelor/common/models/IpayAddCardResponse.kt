/*
 * Gson wrapper that reads an IpayAddCard object from the "data" field.
 */
package ua.lormelor.common.models

import com.google.gson.annotations.SerializedName as JsonName

data class IpayAddCardResponse (
    @field:JsonName("data")
    val data: IpayAddCard
)
