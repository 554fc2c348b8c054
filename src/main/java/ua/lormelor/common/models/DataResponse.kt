/*
 * Generic Gson wrapper for a "data" payload plus an optional "ttl" date.
 */
package ua.lormelor.common.models

import java.util.Date

import com.google.gson.annotations.SerializedName as JsonName

data class DataResponse<T>(
    @field:JsonName("data")
    val data: T,
    @field:JsonName("ttl")
    val ttl: Date? = null
)
