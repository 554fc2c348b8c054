/*
 * One Gson-parsed payment option; TriolanPlan reads only the first gateway's first price, for the
 * period and the price.
 */
package ua.lormelor.common.models.triolan

import com.google.gson.annotations.SerializedName

data class TriolanPaymentGateway(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String?,
    @SerializedName("type") val type: Int,
    @SerializedName("recurrent") val recurrent: Boolean,
    @SerializedName("prices") val prices: List<TriolanPrice>?
)
