package unnamed

import androidx.paging.PagingData
import kotlinx.coroutines.CoroutineScope
import ua.lormelor.common.models.Channel

/** Kind 1 (ChannelGridFragment.loadChannels): the view model's channels go to the grid's adapter as one page. */
class ChannelLoadTask(val viewModel: ChannelViewModel, val adapter: HistoryController, completion: Any?, val kind: Byte) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        adapter.submitData(PagingData.from(viewModel.channels as List<Channel>))
    }
}
