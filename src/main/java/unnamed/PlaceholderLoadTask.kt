/*
 * Emits a ChannelState made of 12 Video placeholders into the owner fragment's navigation state.
 */
package unnamed

import ua.lormelor.common.models.vod.Video

class PlaceholderLoadTask(
    private val owner: MyVideoFragment,
) {
    suspend fun run() {
        val placeholders = Video.getPlaceholders(12)
        owner.navigationState.emit(ChannelState.of(placeholders))
    }
}
