/*
 * Gson wrapper that reads a list of Device objects from "data".
 */
package ua.lormelor.common.models

import com.google.gson.annotations.SerializedName as JsonName

data class DeviceResponse(
    @field:JsonName("data")
    val data: List<Device>
)
