/*
 * Wraps the card list that Gson reads from the JSON "data" field.
 */
package ua.lormelor.common.models

import com.google.gson.annotations.SerializedName

data class PaymentCardResponse(@SerializedName("data") val data: List<PaymentCard>)
