/*
 * Wraps the list of popup chains read from the JSON key data.
 */
package ua.lormelor.common.models

import com.google.gson.annotations.SerializedName

data class StartupPopupsChainsResponse(
    @SerializedName("data") val data: List<StartupPopupChain>
)
