/*
 * Keeps the channel lists, categories, banners and playlist collections in memory and fills them
 * from backend calls wrapped in ApiResult.safeCall. The load methods replace their field with the
 * response data, or with an empty list when the call fails. Favourite reorders go through
 * setFavoriteChannels, which queues an event for a background job in scope that posts the queued
 * orders one by one. findCategoryById reads the category fields, playlistCollections and
 * categories, so it only finds what earlier loads or assignments have filled in.
 */
package unnamed

import android.util.Base64
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import ua.lormelor.common.models.Channel
import ua.lormelor.common.models.ChannelCategory
import ua.lormelor.common.models.DataResponse
import ua.lormelor.common.models.InternetServiceProvider
import ua.lormelor.common.models.PlaylistCollection
import ua.lormelor.common.models.TopBanner
import ua.lormelor.common.models.plans.Plan
import ua.lormelor.common.network.Backend

/**
 * Each of the three sources is only used through its api property.
 */
class ChannelRepository(
    val scope: CoroutineScope,
    apiService: ChannelSource,
    storage: CategoryApi,
    httpClient: GuideApi
) {
    val apiService = apiService
    val storage = storage
    val httpClient = httpClient
    /**
     * Nothing in this class assigns these fields; findCategoryById returns them for their fixed
     * ids.
     */
    var promoCategory: ChannelCategory? = null
    var newCategory: ChannelCategory? = null
    var recentCategory: ChannelCategory? = null
    var ownCategory: ChannelCategory? = null
    var allCategory: ChannelCategory? = null
    var defaultCategory: ChannelCategory? = null
    /**
     * When true, loadTopBanners drops every banner flagged adult.
     */
    var hideAdult: Boolean = false
    var loadJob: Job? = null
    var channels = listOf<Channel>()
    @JvmField var favoriteChannels = listOf<Channel>()
    /**
     * Ids returned by getTopChannels for the held channels; empty after a failed call.
     */
    var planChannels = listOf<Int>()
    var topChannels = listOf<Channel>()
    var categories = listOf<ChannelCategory>()
    val pendingUpdates = mutableListOf<Any>()
    var playlistCollections = listOf<PlaylistCollection>()
    var topBanners = listOf<TopBanner>()
    /**
     * Pending order uploads: enqueueEvent appends at the end and the job takes from the front.
     */
    val eventQueue = mutableListOf<ChannelEvent>()

    fun enqueueEvent(event: ChannelEvent) {
        eventQueue.add(event)
        // The queue is drained by a single background job; start one only if none is running.
        val activeJob = loadJob
        if (activeJob != null && activeJob.isActive) {
            return
        }
        loadJob = scope.launch {
            // Events are sent one at a time in queue order, with a 3-second pause after each
            // success. The first error drops every remaining event.
            while (eventQueue.isNotEmpty()) {
                // removeAt(0) takes the oldest event, so posts reach the server in the order they
                // were queued.
                val result = when (val event = eventQueue.removeAt(0)) {
                    is ChannelsUpdatedEvent -> ApiResult.safeCall { apiService.api.postFavoritesOrder(event.ids) }
                }
                when (result) {
                    is ApiSuccess -> delay(3000L)
                    is ApiFailure -> {
                        // An auth error only adds the analytics report; every failure clears the
                        // queue below.
                        if (isAuthError(result.error.status)) {
                            Analytics.post(EventType.SESSION_EXPIRED)
                        }
                        // Emptying the queue ends the while loop and the job, so the next
                        // enqueueEvent launches a new one.
                        eventQueue.clear()
                    }
                }
            }
        }
    }

    suspend fun fetchChannelsForPlans() {
        // Sends the ids of all currently held channels; with no channels an empty list is sent.
        val channelIds = channels.map { it.getId() }
        val response = ApiResult.safeCall { apiService.api.getTopChannels(channelIds) }
        planChannels = when (response) {
            is ApiSuccess -> {
                val payload = response.data
                payload.data
            }
            is ApiFailure -> listOf()
            else -> throw NoWhenBranchMatchedException()
        }
    }

    suspend fun loadTopBanners() {
        val response = ApiResult.safeCall { storage.api.getTopBanners() }
        topBanners = when (response) {
            is ApiSuccess -> {
                val payload = response.data
                val items = payload.data
                val filtered = mutableListOf<TopBanner>()
                for (element in items) {
                    // A banner passes if adult banners are allowed or it isn't adult, and if
                    // createTabBackground is off or its ageRestriction is 2; e.g. hideAdult true,
                    // adult false, createTabBackground true, ageRestriction 0 gives a drop.
                    if ((!hideAdult || !element.adult) && (!AppInfo.createTabBackground || element.ageRestriction == 2)) {
                        filtered.add(element)
                    }
                }
                filtered
            }
            is ApiFailure -> listOf()
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * The fixed ids are checked first, so a collection or category using one of them is never
     * returned.
     */
    fun findCategoryById(id: Long): ChannelCategory? {
        if (id == 90006L) {
            return defaultCategory
        }
        if (id == 90007L) {
            return newCategory
        }
        if (id == 90004L) {
            return recentCategory
        }
        if (id == 90005L) {
            return ownCategory
        }
        if (id == 90008L) {
            return allCategory
        }
        // Ids from 10000 up may belong to playlist collections.
        if (id >= 10000L) {
            for (collection in playlistCollections) {
                if (collection.internalId().toLong() == id) {
                    // A new ChannelCategory is built on each call, with the collection's title and
                    // its channel list.
                    val category = ChannelCategory(collection.internalId().toLong(), 0, collection.title)
                    category.channels = collection.channls
                    return category
                }
            }
        }
        // Reached for ids below 10000 and for ids no collection matched; the first category with
        // the id wins.
        for (category in categories) {
            if (category.id == id) {
                return category
            }
        }
        return null
    }

    suspend fun fetchCategoryChannels(categoryId: Int): ApiResult<*> {
        // Runs on the IO dispatcher and hands back the raw ApiResult, so the caller must check for
        // success.
        return withContext(Dispatchers.IO) { ApiResult.safeCall { apiService.api.getChannelInfo(categoryId) } }
    }

    @Throws(IOException::class)
    suspend fun fetchProviderPlaylist(provider: InternetServiceProvider?): String {
        // A null provider, a missing or non-String playlist, a failed request or an empty body all
        // give an empty string.
        if (provider == null) {
            return ""
        }
        val playlistUrl = provider.getPlaylist()
        if (playlistUrl == null || playlistUrl !is String) {
            return ""
        }
        val response = ApiResult.safeCall { httpClient.api.getResponse(playlistUrl) }
        // getOrNull yields null for a failed call, which the check below turns into the empty
        // result.
        val bodyString = (response.getOrNull() as ResponseBody?)?.string()
        if (bodyString == null || bodyString.length == 0) {
            return ""
        }
        Logger3.d()
        val bytes = bodyString.toByteArray(Charsets.UTF_8)
        // Flag 2 is Base64.NO_WRAP, so the UTF-8 bytes encode to a single line with no line
        // breaks.
        return Base64.encodeToString(bytes, 2)
    }

    suspend fun loadPlaylistCollections() {
        val response = ApiResult.safeCall { apiService.api.getPlaylistCollections() }
        playlistCollections = when (response) {
            is ApiSuccess -> {
                val payload = response.data
                payload.data
            }
            is ApiFailure -> listOf()
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /** The channel's stream info (its audio tracks); null when the request fails. */
    suspend fun loadChannelInfo(channelId: Int) = ApiResult.safeCall { apiService.api.getChannelInfo(channelId) }.getOrNull()

    fun setFavoriteChannels(channels: List<Channel>) {
        // Order follows list position: the first channel gets 0, the second 1.
        channels.forEachIndexed { index, channel -> channel.setFavoriteOrder(index) }
        // The category with id 90002, if present, shares the same list; without it only
        // favoriteChannels changes.
        val existingFavorite = categories.find { it.id == 90002L }
        existingFavorite?.channels = channels
        favoriteChannels = channels
        enqueueEvent(ChannelsUpdatedEvent(channels.map(Channel::getId)))
    }

    /** Adds (variant 0) or removes (any other but 1) [channelId] among the user's favourites on the server. */
    fun sendFavorite(channelId: Int, variant: Byte) = scope.launch {
        // Once the server holds the change the order is sent again: the first one may have come before it.
        if (ApiResult.safeCall { ChannelFavoriteCoroutine(variant, apiService, channelId).run() as retrofit2.Response<*> } is ApiSuccess) {
            enqueueEvent(ChannelsUpdatedEvent(favoriteChannels.map(Channel::getId)))
        }
    }

    suspend fun postChannelDump(channelId: Int, dump: String): Any? {
        // The channel id is placed in the dump path, and the ApiResult is returned unchecked.
        return ApiResult.safeCall { apiService.api.postChannelsDump(Backend.url("https://api.streaming.example/channels/$channelId/dump"), dump) }
    }

    companion object {
        @JvmStatic
        fun isChannelInPlans(channel: Channel, plans: ArrayList<Plan>): Boolean {
            // An empty plan list is treated as no restriction, so every channel counts as
            // included.
            if (plans.isEmpty()) {
                return true
            }
            for (plan in plans) {
                for (channelId in plan.channels) {
                    // Null ids are skipped, and each id is narrowed with toInt before it is
                    // compared with the channel id.
                    if (channelId != null && channelId.toInt() == channel.getId()) {
                        return true
                    }
                }
            }
            return false
        }
    }
}
