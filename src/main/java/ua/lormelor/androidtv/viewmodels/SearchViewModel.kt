/*
 * Runs a combined search over local channels and a remote search repository, and publishes one
 * loading-then-success result through LiveData. search() stores the query, cancels any earlier
 * search job, posts a loading state, then works on the IO dispatcher. There it matches channels by
 * name or searchHelp, ignoring case, and merges the repository's catchup, video and people lists.
 * The stored query is shared by search, clearQuery and getQuery. searchPaged separately streams
 * paged video results into a Leanback adapter.
 */
package ua.lormelor.androidtv.viewmodels

import androidx.leanback.paging.PagingDataAdapter
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.log
import paging.SearchPagingSource
import repository.ChannelsRepo
import repository.SearchRepo
import resource.ApiResult
import resource.Resource
import ua.lormelor.common.models.Channel
import ua.lormelor.common.models.vod.People
import ua.lormelor.common.models.vod.Video

class SearchViewModel(
    private val searchRepo: SearchRepo,
    private val channelsRepo: ChannelsRepo
) : ViewModel() {
    /**
     * Created on first access; getResults returns this mutable instance itself.
     */
    private val results by lazy {
        MutableLiveData<Resource<SearchResult>>()
    }
    private var query: String? = null

    data class SearchResult(
        val channels: List<Channel>,
        val videos: List<Video>,
        val people: List<People>
    )

    private var searchJob: Job? = null

    fun getResults(): MutableLiveData<Resource<SearchResult>> {
        return results
    }

    private fun matchChannels(query: String): List<Channel> {
        val matches = mutableListOf<Channel>()
        for (channel in channelsRepo.channels()) {
            val searchName = channel.name.uppercase()
            val queryUpper = query.uppercase()
            if (searchName.contains(queryUpper) || channel.searchHelp.uppercase().contains(queryUpper)
            ) {
                matches.add(channel)
            }
        }
        return matches.sortedWith(ChannelNumberComparator())
    }

    fun search(query: String) {
        log("search $query")
        // Repeating the current query posts nothing, so clearQuery must reset the field before the
        // same text can run again.
        if (query == this.query) {
            return
        }
        this.query = query
        // Cancelling the older job stops a slower earlier search from posting over the newer one.
        searchJob?.cancel()
        results.postValue(Resource.loading(true))

        searchJob = viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // An empty query posts three empty lists without calling either repository.
                if (this@SearchViewModel.query.isNullOrEmpty()) {
                    results.postValue(
                        Resource.success(
                            SearchResult(listOf(), listOf(), listOf())
                        )
                    )
                    return@withContext
                }

                // Channels are sorted by number before the first 30 are kept, so unnumbered
                // channels are dropped first.
                val channels = matchChannels(query).take(30)
                // A failed repository call gives empty lists instead of an error state, so channel
                // matches are still shown.
                val searchResult = when (val apiResult = searchRepo.search(query)) {
                    is ApiResult.Error -> null
                    is ApiResult.Success -> apiResult.data
                }

                val catchup = searchResult?.catchup?.list ?: listOf()
                val videos = searchResult?.videos?.list ?: listOf()
                val people = searchResult?.peoples?.list ?: listOf()

                // Catchup entries come before videos in the single video list.
                results.postValue(
                    Resource.success(SearchResult(channels, catchup + videos, people))
                )
            }
        }
    }

    fun searchPaged(adapter: PagingDataAdapter<Video>) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // Each page holds 20 items, and collectLatest submits only the newest paging data
                // to the adapter.
                Pager(PagingConfig(20), null) {
                    SearchPagingSource(searchRepo)
                }.flow.collectLatest {
                    adapter.submitData(it)
                }
            }
        }
    }

    fun clearQuery() {
        query = ""
    }

    fun getQuery(): String? {
        return query
    }
}
