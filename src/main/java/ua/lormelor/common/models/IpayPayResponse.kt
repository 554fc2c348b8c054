package ua.lormelor.common.models

import unnamed.JsonName

/**
 * The payment result is nested under the "data" key.
 */
data class IpayPayResponse(
    @field:JsonName("data")
    val data: IpayPay
)
