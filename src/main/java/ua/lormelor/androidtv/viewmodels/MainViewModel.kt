/*
 * A view model for the main TV screen that picks which collection lists to show from the user's
 * sign-in and payment state, and feeds leanback paging adapters with data from the repositories.
 * Long-running work runs in viewModelScope, mostly on the IO dispatcher. Each paging loader starts
 * its own collection that lasts until the scope is cancelled. It also fills or removes the TV
 * launcher preview channel, records startup popup show and dismiss events, and throttles Glide
 * disk-cache clearing through the shared CacheTimer.lastClear timestamp.
 */
package ua.lormelor.androidtv.viewmodels

import cache.CacheTimer
import repository.ChannelsRepository
import repository.PlanVideoRepository
import repository.PlansRepository
import repository.PopupsRepository
import repository.AppRepository
import base.BaseViewModel
import result.ApiResult
import androidx.leanback.paging.PagingDataAdapter
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.Glide
import config.AppConfig
import logging.Logger
import paging.ChannelsSource
import paging.CollectionsSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.lormelor.androidtv.R
import ua.lormelor.androidtv.util.TvLauncherHelper
import ua.lormelor.common.Sections
import ua.lormelor.common.models.ApiError
import ua.lormelor.common.models.StartupPopup
import ua.lormelor.common.models.vod.Collection
import ua.lormelor.common.models.vod.CollectionCollection
import java.util.concurrent.TimeUnit

class MainViewModel(
    private val appRepo: AppRepository,
    private val vodRepo: PlanVideoRepository,
    private val channelsRepo: ChannelsRepository,
    private val connectivityManager: ConnectivityManager,
    private val popupsRepo: PopupsRepository,
    private val plansRepo: PlansRepository,
) : BaseViewModel(appRepo, vodRepo, channelsRepo, connectivityManager, plansRepo)  {

    /**
     * The selected tab is kept only in memory, with no range check in its getter or setter.
     */
    private var selectedTab: Int = 0

    // Clears Glide's disk cache at most once every 10 hours
    fun clearImageCacheOnce(context: Context) {
        // lastClear holds the earliest time the next clear may run, not the time of the last
        // clear; zero or less means no clear has happened yet.
        val timer = CacheTimer.lastClear
        if (timer <= 0 || System.currentTimeMillis() >= timer) {
            // The deadline is set before the clear is launched, so further calls within the window
            // skip it; for example, a clear at time T blocks clears until T + 36,000,000 ms.
            CacheTimer.lastClear = System.currentTimeMillis() + TimeUnit.HOURS.toMillis(10)
            viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    Glide.get(context).clearDiskCache()
                }
            }
        }
    }

    fun showStartupPopup(startupPopup: StartupPopup) {
        viewModelScope.launch { popupsRepo.show(startupPopup.id) }
    }

    /**
     * Guests are users with a null user, and they get guest sections. Signed-in users who have not
     * paid get trial sections. Only paid users get paid sections. Each section is flattened into
     * its collections in order.
     */
    fun getHomeCollections(): List<Collection> {
        val collections = mutableListOf<Collection>()
        if (appRepo.user == null)
            Sections.guestSections().forEach { collections.addAll(it.toCollections()) }
        else if (!appRepo.isPaid())
            Sections.trialSections().forEach { collections.addAll(it.toCollections()) }
        else
            Sections.paidSections().forEach { collections.addAll(it.toCollections()) }
        return collections
    }

    /**
     * Unlike getHomeCollections, this checks only isPaid, so guests and unpaid users both get free
     * sections.
     */
    fun getSections() : List<Collection> {
        val collections = mutableListOf<Collection>()
        if (appRepo.isPaid()) {
            Sections.premiumSections().forEach { collections.addAll(it.toCollections()) }
        } else {
            Sections.freeSections().forEach { collections.addAll(it.toCollections()) }
        }
        return collections
    }

    fun getSelectedTab() = selectedTab

    fun loadCollection(id: Int, adapter: PagingDataAdapter<Any>, isSticky: Boolean) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // Ten placeholders are shown at once; if the result is not Success, nothing
                // replaces them.
                adapter.submitData(PagingData.from(CollectionCollection.getPlaceholders(10)))
                val result = vodRepo.getCollections(id)
                if (result is ApiResult.Success) {
                    withContext(Dispatchers.Main) {
                        val list = mutableListOf<Collection>()
                        list += result.data
                        Logger.log("loadCollection: $list")
                        adapter.submitData(PagingData.from(list))
                    }
                }
            }
        }
    }

    fun getApiError(): ApiError? = appRepo.lastError

    fun setSelectedTab(tab: Int) {
        selectedTab = tab
    }

    /**
     * Every call builds a new Pager with a new collection, and the previous one is not cancelled
     * here.
     */
    fun loadChannels(tab: Int,
                     adapter: PagingDataAdapter<Any>,
                     group: String? = null,
                     language: String? = null,
                     region: String? = null,
                     sort: String? = null,
                     archive: String? = null,
                     channel: String? = null,
                     yearFrom: Int? = null,
                     yearTo: Int? = null) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                Pager(PagingConfig(pageSize = AppConfig.pageSize, prefetchDistance = 2)) {
                    ChannelsSource(vodRepo, tab, group, language, region, sort, archive, channel, yearFrom, yearTo)
                }.flow.collectLatest { adapter.submitData(it) }
            }
        }
    }

    fun loadCollections(adapter: PagingDataAdapter<Any>, collections: List<Collection>, mapper: (Collection) -> Any) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // This uses a page size of 1 with a prefetch distance of 3, instead of
                // AppConfig.pageSize.
                Pager(PagingConfig(pageSize = 1, prefetchDistance = 3)) {
                    CollectionsSource(collections, mapper)
                }.flow.collectLatest { adapter.submitData(it) }
            }
        }
    }

    fun setupTvLauncher(context: Context, collection: Collection?) {
        // A null collection removes the preview channel; otherwise it is rebuilt from the
        // collection's items.
        if (collection == null)
            TvLauncherHelper.deletePreviewChannel(context)
        else {
            val collections = mutableListOf<Collection>()
            viewModelScope.launch {
                // Loads up to five pages, stopping at the first empty one
                for(i in 1..5) {
                    // A failed request gives null from getOrNull and counts as empty, so it also
                    // ends the loop. For example, if pages 1 and 2 have items and page 3 fails,
                    // only two pages are shown.
                    val items = (vodRepo.getCollectionItems(collection.id, i).getOrNull() as List<Collection>?) ?: emptyList()
                    if (items.isEmpty()) break
                    collections += items
                }

                // The channel is updated even when no items were loaded.
                TvLauncherHelper.updatePreviewChannel(context, "${context.getString(R.string.app_world_new)}: ${collection.title}", collections)
                Logger.log("setupTvLauncher: worldNew count ${collections.size}")
            }
        }
    }

    fun dismissStartupPopup(startupPopup: StartupPopup) {
        viewModelScope.launch { popupsRepo.dismiss(startupPopup.id) }
    }
}
