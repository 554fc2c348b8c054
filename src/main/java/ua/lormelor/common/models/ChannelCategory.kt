package ua.lormelor.common.models

import com.google.gson.annotations.SerializedName

/**
 * A row of channels: a server category, or one the app makes itself (ids 9000x). The channels are
 * set after the category is built.
 */
class ChannelCategory(
    @SerializedName("id") val id: Long,
    @SerializedName("order") val order: Int,
    @SerializedName("title") val name: String
) {
    var channels: List<Channel> = emptyList()
}
