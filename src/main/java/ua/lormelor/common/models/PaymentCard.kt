/*
 * Describes a saved payment card parsed by Gson, with two extra fields set outside the JSON: type
 * selects the gateway returned by getPaymentType, and active is a flag.
 */
package ua.lormelor.common.models

import com.google.gson.annotations.SerializedName
import ua.lormelor.common.models.plans.PaymentGateway

data class PaymentCard(
    @SerializedName("alias")
    val alias: String,
    @SerializedName("mask")
    val mask: String,
    @SerializedName("exp")
    val exp: String,
    @SerializedName("is_expired")
    val isExpired: Int?,
    @SerializedName("is_corporate")
    val isCorporate: Int?
) {
    /**
     * Not mapped from JSON, so the initializer gives PORTMONE only to cards built through the
     * constructor.
     */
    var type: CardType = CardType.PORTMONE
    var active = true

    enum class CardType {
        PORTMONE,
        IPAY
    }

    fun getPaymentType(): PaymentGateway.Type = when (type) {
        CardType.PORTMONE -> PaymentGateway.Type.WEB
        CardType.IPAY -> PaymentGateway.Type.IPAY
    }
}
