/*
 * Gson model of one device, with created_at and updated_at mapped onto the create and update
 * dates.
 */
package ua.lormelor.common.models

import java.util.Date

import com.google.gson.annotations.SerializedName as JsonName

data class Device(
    @field:JsonName("uuid")
    val uuid: String,
    @field:JsonName("name")
    val name: String,
    @field:JsonName("created_at")
    val create: Date,
    @field:JsonName("updated_at")
    val update: Date
)
