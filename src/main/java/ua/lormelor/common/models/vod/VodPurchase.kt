/*
 * Purchase options split by payment channel, card or google_play, and either one may be null.
 */
package ua.lormelor.common.models.vod

import com.google.gson.annotations.SerializedName

data class VodPurchase(
    @SerializedName("card")
    val card: Payment?,
    @SerializedName("google_play")
    val googlePlay: Payment?
) {
    companion object {
        /**
         * The mock fills only the card slot, using two Price.getMock() results, and leaves
         * googlePlay null.
         */
        fun getMock(): VodPurchase {
            val list = listOf(Price.getMock(), Price.getMock())
            val payment = Payment("Card", list)
            return VodPurchase(payment, null)
        }
    }
}
