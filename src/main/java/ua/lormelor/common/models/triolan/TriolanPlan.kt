/*
 * Gson-parsed plan whose period and price helpers each read only the first price of the first
 * payment gateway, returning 0 when either list is null or empty. The two @Transient properties
 * are skipped by Gson in both directions.
 */
package ua.lormelor.common.models.triolan

import com.google.gson.annotations.SerializedName
import timber.log.Timber

data class TriolanPlan(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("type") val type: Int,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("benefits") val benefits: String?,
    @SerializedName("number_of_all_channels") val numberOfAllChannels: String?,
    @SerializedName("number_of_hd_channels") val numberOfHdChannels: String?,
    @SerializedName("number_of_movies") val numberOfMovies: String?,
    @SerializedName("splash") val splash: String?,
    @SerializedName("top_sales_label") val topSalesLabel: String?,
    @SerializedName("discount") val discount: String?,
    @SerializedName("can_buy") val canBuy: Boolean,
    @SerializedName("product_id") val productId: String?,
    @SerializedName("button") val button: String?,
    @SerializedName("footer") val footer: String?,
    @SerializedName("channels") val channels: List<Int>,
    @SerializedName("payment_gateways") val paymentGateways: List<TriolanPaymentGateway>?,
    @SerializedName("vod") val vod: TriolanPlanVod
) {

    companion object {
        const val TRIOLAN_TV = "Triolan.TV"
        const val TV_LITE = "OTT Lite"
    }

    /**
     * Not read from the JSON; starts at 0.
     */
    @Transient
    var channelsCount = 0

    @Transient
    var planType = TriolanPlanType.FREE

    /**
     * Reads periodInDays from the first price of the first gateway; null or empty gateways or
     * prices give 0.
     */
    fun periodInDays(): Int {
        if (!paymentGateways.isNullOrEmpty()) {
            val prices = paymentGateways.first().prices
            if (!prices.isNullOrEmpty()) {
                return prices.first().periodInDays
            }
        }
        return 0
    }

    fun price(special:Boolean): Int {
        if (!paymentGateways.isNullOrEmpty()) {
            val prices = paymentGateways.first().prices
            if (!prices.isNullOrEmpty()) {
                // With special set, specialValue is preferred, then value, then "0"; otherwise
                // only value or "0". E.g. specialValue null and value "149.50" give 149.
                val value = if(special) prices.first().specialValue ?: prices.first().value ?: "0" else prices.first().value ?: "0"
                Timber.d("price value $value")
                // The float is truncated toward zero, and text that fails to parse returns 0.
                return value.toFloatOrNull()?.toInt() ?: 0
            }
        }
        return 0
    }

    /**
     * Gives the same result as price(false), only written with a 0f fallback before truncation.
     */
    fun price(): Int {
        if (!paymentGateways.isNullOrEmpty()) {
            val prices = paymentGateways.first().prices
            if (!prices.isNullOrEmpty()) {
                val value = prices.first().value ?: "0"
                Timber.d("price value $value")
                return (value.toFloatOrNull() ?: 0f).toInt()
            }
        }
        return 0
    }

    enum class TriolanPlanType {
        FREE,
        PAY
    }
}
