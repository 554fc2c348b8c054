/*
 * Three image strings for a channel, read by Gson.
 */
package ua.lormelor.common.models

import com.google.gson.annotations.SerializedName

data class ChannelImages(
    @SerializedName("light") val light: String,
    @SerializedName("dark") val dark: String,
    @SerializedName("square") val square: String,
)
