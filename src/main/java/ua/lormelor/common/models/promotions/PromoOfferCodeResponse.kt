/*
 * Holds a promo code and the text to show after a successful purchase, mapped from JSON keys by
 * Gson; the companion mock getter builds a fresh sample on every access.
 */
package ua.lormelor.common.models.promotions

import com.google.gson.annotations.SerializedName

data class PromoOfferCodeResponse(
    /**
     * Промокод
     */
    @SerializedName("code")
    val code: String,
    /**
     * Текст, який має показуватися після успішної покупки
     */
    @SerializedName("text_after_buy")
    val textAfterBuy: String,
) {
    companion object {

        val mock: PromoOfferCodeResponse
            get() = PromoOfferCodeResponse(
                code = "s0IVIEc0De",
                textAfterBuy = "Для того, щоб активувати код, прийдіть у будь-який спортзал мережі Прикладфіт і покажіть цей код адміністратору."
            )
    }
}
