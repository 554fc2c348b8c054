package ua.lormelor.androidtv.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.ApiFailure
import unnamed.ApiSuccess
import unnamed.ErrorBase
import unnamed.ErrorResult
import unnamed.HistoryController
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

    /**
     * Pages (1-based, 20 a page) of the category's videos under the chosen filters into adapter; an
     * empty page ends the list.
     */
    fun loadVideos(categoryId: Int, sort: String?, order: String?, genre: String?, country: String?, year: String?,
                   audio: String?, subtitle: String?, typhlo: Int?, sign: Int?, adapter: HistoryController?) {
        viewModelScope.launch {
            Pager(PagingConfig(20)) {
                object : PagingSource<Int, Any>() {
                    override fun getRefreshKey(state: PagingState<Int, Any>): Int? = null
                    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
                        val page = params.key ?: 1
                        return when (val result = vodRepository.loadCategoryVideos(categoryId, page, sort, order, genre, country, year, audio, subtitle, typhlo, sign)) {
                            is ApiSuccess -> (result.data as List<Any>).let { LoadResult.Page(it, null, if (it.isEmpty()) null else page + 1) }
                            is ApiFailure -> LoadResult.Error(Throwable(result.error.message))
                        }
                    }
                }
            }.flow.collectLatest { adapter?.differ?.submitData(it) }
        }
    }
}
