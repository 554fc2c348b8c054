/*
 * Gson wrapper that reads an IpayPay object from the "data" field.
 */
package ua.lormelor.common.models

import com.google.gson.annotations.SerializedName as JsonName

data class IpayPayResponse(
    @field:JsonName("data")
    val data: IpayPay
)
