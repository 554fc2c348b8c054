/*
 * A QR code payload parsed from JSON: the code and key strings plus the numeric ttl and timestamp.
 */
package ua.lormelor.common.models

import com.google.gson.annotations.SerializedName

data class QrCode(
    @SerializedName("code")
    val code: String,
    @SerializedName("ttl")
    val ttl: Long,
    @SerializedName("timestamp")
    val timestamp: Long,
    @SerializedName("key")
    val key: String
)
