/*
 * Gson maps the INET, CTV, OTT and OTT_MAX service entries onto these nullable fields; absent keys
 * stay null.
 */
package ua.lormelor.common.models.triolan

import com.google.gson.annotations.SerializedName

data class TriolanAdditionalInfo(
    @SerializedName("INET") val inet: TriolanServiceInfo?,
    @SerializedName("CTV") val ctv: TriolanServiceInfo?,
    @SerializedName("OTT") val ott: TriolanServiceInfo?,
    @SerializedName("OTT_MAX") val ottMax: TriolanServiceInfo?,
)
