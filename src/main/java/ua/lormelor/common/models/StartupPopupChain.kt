/*
 * Groups a list of startup popups under one section name.
 */
package ua.lormelor.common.models

import com.google.gson.annotations.SerializedName

data class StartupPopupChain(
    @SerializedName("section") val section: String,
    @SerializedName("popups") val popups: List<StartupPopup>
)
