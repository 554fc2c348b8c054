package ua.lormelor.androidtv.viewmodels

import C.b_2
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.lormelor.androidtv.base.BaseFilterViewModel
import ua.lormelor.androidtv.paging.SearchPagingSource
import ua.lormelor.androidtv.repository.AppRepository
import ua.lormelor.androidtv.repository.SearchRepository

class FilterViewModel(private val appRepo: AppRepository, private val searchRepo: SearchRepository) : BaseFilterViewModel(appRepo, searchRepo) {

    private var pagingFlow: Flow<PagingData<Genre>>? = null

    /**
     * Each call builds a new pager from these filter values; null rating bounds are passed through
     * unchanged to the paging source.
     */
    fun applyFilter(adapter: b_2<Genre>?, categoryId: Int, query: String, country: String, genre: String, year: String, sort: String, language: String, ratingMin: Int?, ratingMax: Int?) {
        pagingFlow = null
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // The factory lambda rebuilds the paging source with the same filters each time
                // the data is invalidated. Pages hold 20 items.
                pagingFlow = Pager(PagingConfig(pageSize=20), pagingSourceFactory = { SearchPagingSource(searchRepo, categoryId, query, country, genre, year, sort, language, ratingMin, ratingMax) }).flow
                // This collection never completes on its own, so the coroutine runs until
                // viewModelScope is cancelled.
                pagingFlow!!.collectLatest {
                    // Hands each page set to the adapter, if one was given
                    adapter?.t(it)
                }
            }
        }
    }
}
