package ua.lormelor.androidtv.viewmodels

import C.b_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.lormelor.androidtv.data.ApiResult
import ua.lormelor.androidtv.data.Resource
import ua.lormelor.androidtv.paging.HistoryPagingSource
import ua.lormelor.androidtv.repository.AppRepository
import ua.lormelor.androidtv.repository.ChannelsRepository
import ua.lormelor.androidtv.repository.HistoryRepository
import ua.lormelor.androidtv.settings.PageSettings
import ua.lormelor.common.models.User

class HistoryViewModel(
    private val appRepo: AppRepository,
    private val channelsRepo: ChannelsRepository,
    private val historyRepo: HistoryRepository
) : ViewModel() {

    var firstLoad = true

    fun getChannels() = channelsRepo.getChannels()

    fun getCategories() = channelsRepo.getCategories()

    /**
     * Read from the repository on every access rather than cached here.
     */
    val user: User
        get() = appRepo.user

    // Emits a loading state first, then the outcome of the history request
    fun loadHistory(force: Boolean): Flow<Resource<*>> {
        // The flow is cold, so every collection repeats the history request.
        return flow {
            emit(Resource.loading(true))
            // A result that is neither Success nor Error emits nothing more, so collectors see
            // only the loading state.
            when (val result = historyRepo.getHistory(force)) {
                is ApiResult.Success -> emit(Resource.success(result.data))
                is ApiResult.Error -> {
                    emit(Resource.error(result.error))
                }
                else -> {}
            }
        }.flowOn(Dispatchers.IO)
    }

    fun bindAdapter(adapter: b_2<HistoryBookmark>) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // prefetchDistance = 1 asks for the next page only when the list is within one
                // item of the loaded end.
                val pager = Pager(
                    PagingConfig(pageSize = PageSettings.pageSize(), prefetchDistance = 1),
                    pagingSourceFactory = { HistoryPagingSource(historyRepo) }
                ).flow
                // collectLatest drops work on an older page set once a newer one arrives. Each
                // call to bindAdapter starts its own collector, which lasts until viewModelScope
                // is cancelled.
                pager.collectLatest {
                    adapter.t(it)
                }
            }
        }
    }
}
