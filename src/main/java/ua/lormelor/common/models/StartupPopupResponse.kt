/*
 * Wraps the list of startup popups read from the JSON key data.
 */
package ua.lormelor.common.models

import com.google.gson.annotations.SerializedName

data class StartupPopupResponse(
    @SerializedName("data") val data: List<StartupPopup>
)
