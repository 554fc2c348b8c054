package unnamed

import java.util.ArrayList

/**
 * Holds the id list and mode; send() picks the endpoint and returns its raw result.
 */
class ChannelOrderRequest(
    private val repo: ChannelSource,
    private val ids: ArrayList<Long>,
    private val mode: Byte
) {

    // Mode 0 requests the top channels, any other mode posts the favorites order
    suspend fun send(): Any {
        return if (mode == 0.toByte()) {
            repo.api.getTopChannels(ids)
        } else {
            repo.api.postFavoritesOrder(ids)
        }
    }
}
