package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import ua.lormelor.common.models.Channel

/**
 * Kind 18 (ChannelViewModel.stopIfCurrent): loads the channel's whole programme into the guide cache, then tells the
 * listener.
 */
class ChannelTask(
    val listener: ChannelListener,
    val channel: Channel,
    val viewModel: ChannelViewModel,
    completion: Continuation<*>?,
    val kind: Byte
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val programs = viewModel.programStore.loadFullPrograms(channel.id)
        if (programs.isNullOrEmpty()) listener.onChannelUpdated(channel) else listener.onProgramsLoaded(programs, channel)
    }
}

/** Kind 4 (ChannelViewModel.logDump): sends a batch of playback dump lines for the channel. */
class DumpUploadTask(
    val viewModel: ChannelViewModel,
    val channelId: Int,
    val body: String,
    completion: Continuation<*>?,
    val kind: Byte
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.channelStore.postChannelDump(channelId, body)
    }
}
