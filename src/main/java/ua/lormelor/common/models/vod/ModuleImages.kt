/*
 * Single image string read by Gson from the JSON key x2.
 */
package ua.lormelor.common.models.vod

import com.google.gson.annotations.SerializedName as JsonName

data class ModuleImages(
    @JsonName("x2") val x2: String
)
