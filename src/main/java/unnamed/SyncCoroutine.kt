package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/** Stores the flag through the view model's store. */
fun saveFlagTask(viewModel: FlagViewModel, flag: Boolean): suspend CoroutineScope.() -> Unit = {
    viewModel.flagStore.save(flag)
}

/** Builds the items flow on the IO dispatcher and hands the latest values to the view model. */
fun collectItemsTask(viewModel: ItemsViewModel, flag: Boolean): suspend CoroutineScope.() -> Unit = {
    val source: ItemsSource = viewModel.source.value
    flow(itemsFlowBlock(source, viewModel.itemId, flag))
        .flowOn(Dispatchers.IO)
        .collectLatest(itemsCollector(viewModel))
}
