package ua.lormelor.androidtv.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import unnamed.ApiFailure
import unnamed.ApiSuccess
import unnamed.ErrorBase
import unnamed.ErrorResult
import unnamed.HistoryController
import androidx.paging.Pager
import androidx.paging.PagingConfig
import kotlinx.coroutines.flow.collectLatest
import unnamed.pageSourceFactory
import unnamed.pageSubmitter
import unnamed.LoadSuccess
import unnamed.OnceValue
import unnamed.StartupController
import unnamed.VodRepository3

class FilterViewModel(private val appController: StartupController, private val vodRepository: VodRepository3) : ViewModel() {

    private val filters = MutableLiveData<ErrorBase>()

    /** The last filter load: LoadSuccess with the FilterResponse, or ErrorResult. */
    fun getFilters(): MutableLiveData<ErrorBase> = filters

    /**
     * With useCache the repository answers from its cache until the daily update is due.
     */
    fun loadFilters(useCache: Boolean) {
        viewModelScope.launch {
            filters.value = when (val result = vodRepository.getFilters(useCache)) {
                is ApiSuccess -> LoadSuccess(result.data)
                is ApiFailure -> ErrorResult(result.error, OnceValue(result.error))
            }
        }
    }

    /** The category's videos under the chosen filters, paged into adapter as loadPagesTask does; no adapter yet, nothing. */
    fun loadVideos(categoryId: Int, sort: String?, order: String?, genre: String?, country: String?, year: String?,
                   audio: String?, subtitle: String?, typhlo: Int?, sign: Int?, adapter: HistoryController?) {
        adapter ?: return
        viewModelScope.launch {
            Pager(PagingConfig(12, 2, initialLoadSize = 60), pagingSourceFactory = pageSourceFactory(vodRepository, categoryId, sort, order,
                genre, country, year, audio, subtitle, typhlo, sign)).flow.collectLatest(pageSubmitter(adapter))
        }
    }
}
