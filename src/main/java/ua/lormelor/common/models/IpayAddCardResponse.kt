package ua.lormelor.common.models

import unnamed.JsonName

/**
 * The card result is nested under the "data" key.
 */
data class IpayAddCardResponse (
    @field:JsonName("data")
    val data: IpayAddCard
)
