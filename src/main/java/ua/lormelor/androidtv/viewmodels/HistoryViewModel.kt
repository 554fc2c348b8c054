package ua.lormelor.androidtv.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.lormelor.common.models.User
import unnamed.ChannelRepository
import unnamed.ContentMerger
import unnamed.HistoryController
import unnamed.HistoryPagingSource
import unnamed.StartupController

class HistoryViewModel(
    val startup: StartupController,
    val repository: ChannelRepository,
    private val historyRepo: ContentMerger
) : ViewModel() {

    var firstLoad = true

    /** Set by the channel-list tabs of "my video": the recent list once shown, the grid once shown, the favourites list when it asks for a login or shows channels. */
    @JvmField var ready = false
    @JvmField var active = false
    @JvmField var authRequired = false
    /** Cleared by the purchased-videos tab when it skips loading. */
    @JvmField var isLoading = false
    /** Whether the purchased tab found videos (TvodPurchasedLoader). */
    @JvmField var hasContent = false

    fun getChannels() = repository.channels

    fun getCategories() = repository.categories

    /**
     * Read from the repository on every access rather than cached here.
     */
    val user: User?
        get() = startup.userRepository.user

    fun bindAdapter(adapter: HistoryController) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // prefetchDistance = 1 asks for the next page only when the list is within one
                // item of the loaded end.
                val pager = Pager(
                    PagingConfig(pageSize = 20, prefetchDistance = 1),
                    pagingSourceFactory = { HistoryPagingSource(startup.videoListRepository) }
                ).flow
                // collectLatest drops work on an older page set once a newer one arrives. Each
                // call to bindAdapter starts its own collector, which lasts until viewModelScope
                // is cancelled.
                pager.collectLatest {
                    adapter.submitData(it)
                }
            }
        }
    }
}
