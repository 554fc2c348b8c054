/*
 * Gathers channel data for the given gallery entries and forwards every batch to the paging
 * controller. ChannelPipelineJob builds the chain and collects it on the caller's context.
 * ChannelPipelineIoJob runs the same job inside the IO dispatcher.
 */
package unnamed

import unnamed.HistoryController as PagingFlow
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChannelPipelineJob(
    private val items: ArrayList<GalleryEntry>,
    private val channelProvider: ProviderRepository,
    private val remapHashes: (String) -> String?,
    private val channel: PagingFlow,
) {
    suspend operator fun invoke() {
        // A ChannelRequestSource built with limit 5 is wrapped in WrappedFlow and DebounceBuffer
        // with RetryPolicy(1, 3, 60), and each batch value is emitted in order.
        DebounceBuffer(
            WrappedFlow(ChannelRequestSource(items, channelProvider, remapHashes, 5), null),
            RetryPolicy(1, 3, 60),
        ).batch.collect {
            channel.emit(it)
        }
    }
}

class ChannelPipelineIoJob(
    private val items: ArrayList<GalleryEntry>,
    private val channelProvider: ProviderRepository,
    private val remapHashes: (String) -> String?,
    private val channel: PagingFlow,
) {
    suspend operator fun invoke() {
        // The call suspends until the whole pipeline has been collected, then returns to the
        // caller's dispatcher.
        withContext(Dispatchers.IO) {
            ChannelPipelineJob(items, channelProvider, remapHashes, channel).invoke()
        }
    }
}
