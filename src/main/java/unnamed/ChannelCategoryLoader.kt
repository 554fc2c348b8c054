/*
 * Builds the user's channel list and every channel category from several concurrent fetches. load
 * starts six async tasks on the caller's scope and waits for them. It then joins provider playlist
 * entries, remote channel data, favorites and server categories by id into model.channels. Later
 * steps rebuild everything else from that list: availability flags from plans, playlist
 * collections, top channels, and categories with fixed ids in the 9000x range stored in fields of
 * model. Step order matters, because the available, recent and free categories filter on
 * isUserAvailable, which is set partway through.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import ua.lormelor.common.R
import ua.lormelor.common.models.CategoryResponse
import ua.lormelor.common.models.Channel
import ua.lormelor.common.models.ChannelCategory
import ua.lormelor.common.models.InternetServiceProvider
import ua.lormelor.common.models.channel.FavoriteChannel
import ua.lormelor.common.models.channel.PlaylistChannel
import ua.lormelor.common.models.channel.RemoteChannel
import ua.lormelor.common.models.channel.Source
import ua.lormelor.common.models.channel.Stream
import ua.lormelor.common.models.plans.Plan
import ua.lormelor.common.network.Backend

/**
 * Loads channels, collections and categories into [model] and marks which channels
 * the user's [plans] make available.
 */
class ChannelCategoryLoader(
    val model: ChannelRepository,
    val plans: ArrayList<Plan>,
    val allAvailable: Boolean,
    val context: Context,
    val provider: InternetServiceProvider?
) {

    suspend fun load(scope: CoroutineScope) {
        // The provider's playlist goes to the server; a failed request counts as an empty list.
        val providerTask = scope.async { ApiResult.safeCall { model.apiService.api.postPlaylist(model.fetchProviderPlaylist(provider)) }.getOrNull()?.data.orEmpty() }
        // Each fetchCategories call gets a selector number, and the casts below fix the type of
        // each result, so every selector must stay paired with its cast.
        val remoteTask = scope.async { fetchCategories(4, model) }
        val favoriteTask = scope.async { fetchCategories(2, model) }
        val preloadTask = scope.async { fetchCategories(0, model) }
        val planChannelsTask = scope.async { fetchCategories(3, model) }
        val categoryTask = scope.async { fetchCategories(1, model) }
        // join waits for the task without rethrowing its failure, while await rethrows it. The
        // results of the preload and plan-channel tasks are not read here, so whatever they
        // contribute must already be in model.
        preloadTask.join()
        planChannelsTask.await()
        val categories = categoryTask.await() as List<CategoryResponse>
        val providerChannels = providerTask.await() as List<PlaylistChannel>
        val remoteChannels = remoteTask.await() as List<RemoteChannel>
        val favoriteChannels = favoriteTask.await() as List<FavoriteChannel>

        // Merge the provider playlist with remote channel data and the user's favorites.
        var list = ArrayList<Channel>()
        // Only provider entries with a matching remote channel are kept, in provider order. Each
        // lookup scans a whole list, so the merge grows with the product of the list sizes.
        for (channel in providerChannels) {
            val remote = remoteChannels.firstOrNull { it.id == channel.id }
            val favorite = favoriteChannels.firstOrNull { it.id == channel.id }
            if (remote != null) {
                val isFavorite = favorite != null
                // Non-favorites get order 0, and only favorites are later sorted by this value.
                val order = if (favorite != null) favorite.order else 0
                val stream = Stream(Backend.url("https://api.streaming.example/channels/${channel.id}/play"))
                val source = Source("lormelor", false, stream)
                val channelCategories = ArrayList<ChannelCategory>()
                // Category ids that the server's category list does not contain are dropped
                // without notice.
                for (categoryId in remote.categories) {
                    val response = categories.firstOrNull { it.id == categoryId }
                    if (response != null) {
                        channelCategories.add(ChannelCategory(response.id.toLong(), response.order, response.title))
                    }
                }
                list.add(
                    Channel(
                        channel.id, remote.name, remote.image, remote.banner,
                        remote.slug, remote.searchHelp, remote.adult, channel.message,
                        channel.hasEpg, isFavorite, order, channelCategories, source, channel.startsAt, channel.stopsAt,
                        channel.hasArchive, remote.number, remote.splash, remote.isLive,
                        remote.imageSquare, true, null, false, remote.adaptechBannersEnabled
                    )
                )
            }
        }
        // Adult channels are removed before model.channels is assigned, so every list and category
        // built later from it excludes them too.
        if (model.hideAdult) {
            list = list.filterTo(ArrayList()) { !it.isAdult }
        }
        model.channels = list
        // In this mode model.channels shrinks to the members of category 15, kept in
        // model.channels order. If that category is missing, the list becomes empty.
        if (AppInfo.categoryOnlyMode) {
            val mainCategory = categories.firstOrNull { it.id == 15 }
            list = ArrayList()
            for (channel in model.channels) {
                if (mainCategory != null) {
                    val ids = mainCategory.channels
                    if (ids != null && ids.contains(channel.id)) {
                        list.add(channel)
                    }
                }
            }
            model.channels = list
        }
        // On both paths list is the same object as model.channels. sortedBy is stable, so
        // favorites with equal order keep their channel order.
        val favorites = list.filterTo(ArrayList()) { it.isFavorite }
        model.favoriteChannels = favorites.sortedBy { it.favoriteOrder }
        model.fetchChannelsForPlans()

        val channels = model.channels
        // allAvailable skips the plan check and marks every channel available.
        if (allAvailable) {
            for (channel in channels) {
                channel.isUserAvailable = true
            }
            // This marks the previous topChannels. The list is replaced further down by channels
            // looked up in model.channels, which carry the flags set just above.
            for (channel in model.topChannels) {
                channel.isUserAvailable = true
            }
        } else {
            for (channel in channels) {
                channel.isUserAvailable = ChannelRepository.isChannelInPlans(channel, plans)
            }
            for (channel in model.topChannels) {
                channel.isUserAvailable = ChannelRepository.isChannelInPlans(channel, plans)
            }
        }

        // Collections store ids only. They are resolved against the filtered model.channels in
        // collection order, so ids that were filtered out or are unknown simply drop out.
        model.playlistCollections = model.playlistCollections.map { collection ->
            val collectionChannels = ArrayList<Channel>()
            for (id in collection.ids) {
                val channel = model.channels.firstOrNull { it.id == id }
                if (channel != null) {
                    collectionChannels.add(channel)
                }
            }
            collection.channls = collectionChannels
            collection
        }

        // The new list follows the order of model.planChannels and skips ids that are not in
        // model.channels.
        val topChannels = ArrayList<Channel>()
        for (id in model.planChannels) {
            val channel = model.channels.firstOrNull { it.id == id }
            if (channel != null) {
                topChannels.add(channel)
            }
        }
        model.topChannels = topChannels
        // The broadcast is sent only after model.topChannels is replaced, so receivers read the
        // new list.
        context.sendBroadcast(android.content.Intent("lormelor.Broadcast.TopChannelsUpdated"))

        // promoCategory is set only when collection 9 exists and BuildFlags.useCollections is on.
        // Otherwise it is cleared.
        val promotions = model.playlistCollections.firstOrNull { it.id == 9 }
        if (promotions != null && BuildFlags.useCollections) {
            Logger3.d()
            val promoCategory = ChannelCategory(90004L, 0, promotions.title)
            model.promoCategory = promoCategory
            promoCategory.channels = promotions.channls
        } else {
            Logger3.d()
            model.promoCategory = null
        }

        // Unlike promoCategory, ownCategory keeps its earlier value when collection 42 is absent.
        val own = model.playlistCollections.firstOrNull { it.id == 42 }
        if (own != null) {
            val ownCategory = ChannelCategory(90005L, 0, own.title)
            model.ownCategory = ownCategory
            ownCategory.channels = own.channls
        }

        val freeCollection = model.playlistCollections.firstOrNull { it.id == 13 }
        val recentCategory: ChannelCategory?
        if (freeCollection != null) {
            recentCategory = ChannelCategory(90008L, 0, freeCollection.title)
            recentCategory.channels = freeCollection.channls
        } else {
            // Without collection 13, the recent category lists the available channels. With none
            // available, it is null.
            val available = model.channels.filterTo(ArrayList()) { it.isUserAvailable }
            if (!available.isEmpty()) {
                recentCategory = ChannelCategory(90008L, 0, context.getString(R.string.free_channel_category_title))
                recentCategory.channels = available
            } else {
                recentCategory = null
            }
        }
        model.recentCategory = recentCategory

        // pendingUpdates is cleared and then refilled with only the server categories that end up
        // with at least one channel.
        val pendingUpdates = model.pendingUpdates
        Logger3.d()
        val result = ArrayList<ChannelCategory>()
        // Result order is all, favorites, top, then server categories in response order. In
        // category-only mode only favorites and category 15 remain.
        if (!AppInfo.categoryOnlyMode) {
            val allTitle = context.getString(R.string.all_channels_category_title)
            val allCategory = ChannelCategory(90001L, 0, allTitle)
            model.allCategory = allCategory
            allCategory.channels = model.channels
            result.add(model.allCategory!!)
        }
        val favoriteCategory = ChannelCategory(90002L, 0, context.getString(R.string.favorite_channels_category_title))
        favoriteCategory.channels = model.favoriteChannels
        result.add(favoriteCategory)
        if (!AppInfo.categoryOnlyMode) {
            val topCategory = ChannelCategory(90003L, 0, context.getString(R.string.top_channel_category_title))
            topCategory.channels = model.topChannels
            result.add(topCategory)
        }
        pendingUpdates.clear()
        for (response in categories) {
            if (AppInfo.categoryOnlyMode && response.id != 15) {
                continue
            }
            val ids = response.channels
            // Categories with null or empty ids, or none of whose ids resolve, are left out of
            // both result and pendingUpdates.
            if (ids != null && !ids.isEmpty()) {
                val category = ChannelCategory(response.id.toLong(), response.order, response.title)
                val categoryChannels = ArrayList<Channel>()
                for (id in ids) {
                    val channel = model.channels.firstOrNull { it.id == id }
                    if (channel != null) {
                        categoryChannels.add(channel)
                    }
                }
                if (!categoryChannels.isEmpty()) {
                    category.channels = categoryChannels
                    result.add(category)
                    pendingUpdates.add(category)
                }
            }
        }
        model.categories = result

        val defaultCategory = ChannelCategory(90006L, 0, context.getString(R.string.available_channel_category_title))
        model.defaultCategory = defaultCategory
        // This uses the isUserAvailable flags set above, so it must run after them.
        defaultCategory.channels = model.channels.filterTo(ArrayList()) { it.isUserAvailable }
        model.newCategory = null

        // Plans with id 0 do not count as paid. With no paid plans and useCollections on,
        // collection 13 is used. With no paid plans and the flag off, the free plan's channels are
        // used, or null if there is no free plan. Otherwise the union of all paid plans is used.
        val paidPlans = plans.filterTo(ArrayList()) { it.id != 0 }
        if (paidPlans.isEmpty() && BuildFlags.useCollections) {
            Logger3.d()
            val collection = model.playlistCollections.firstOrNull { it.id == 13 }
            val title = collection?.title ?: context.getString(R.string.free_channel_category_title)
            val newCategory = ChannelCategory(90007L, 0, title)
            model.newCategory = newCategory
            newCategory.channels = collection?.channls ?: emptyList()
        } else if (paidPlans.isEmpty()) {
            Logger3.d()
            val freePlan = plans.firstOrNull { it.isFree() }
            if (freePlan == null) {
                Logger3.d()
                model.newCategory = null
            } else {
                model.newCategory = ChannelCategory(90007L, 0, context.getString(R.string.free_channel_category_title))
                val freeChannels = ArrayList<Channel>()
                val ids = freePlan.channels
                for (channel in model.channels) {
                    if (ids.contains(channel.id)) {
                        freeChannels.add(channel)
                    }
                }
                model.newCategory?.channels = freeChannels
            }
        } else {
            Logger3.d()
            // Union of channel ids over all paid plans, in first-seen order.
            val ids = ArrayList<Int>()
            for (plan in paidPlans) {
                for (id in plan.channels) {
                    if (!ids.contains(id)) {
                        ids.add(id)
                    }
                }
            }
            val planChannels = ArrayList<Channel>()
            // Channels appear in model.channels order, not in plan order, and each channel appears
            // at most once.
            for (channel in model.channels) {
                if (ids.contains(channel.id)) {
                    planChannels.add(channel)
                }
            }
            val newCategory = ChannelCategory(90007L, 0, context.getString(R.string.available_channel_category_title))
            model.newCategory = newCategory
            newCategory.channels = planChannels
        }
    }
}
