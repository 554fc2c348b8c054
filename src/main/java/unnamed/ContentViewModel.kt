/*
 * Backs content screens with data pulled from a startup session and a channel repository, and
 * turns section descriptors into lists of Collection rows. Most methods cast startup to
 * StartupManager and channelSource to ChannelRepository, so they throw ClassCastException unless
 * those concrete types are passed in. Construction launches three background jobs, and the five
 * state holders are built lazily. collectCollections branches on the section's type and picks one
 * category, playlist or startup-held collection. It copies the channels into a new "channels_type"
 * Collection and returns a fresh list, which is empty when nothing matches.
 */
package unnamed

import android.net.ConnectivityManager
import ua.lormelor.common.models.vod.Collection

abstract class ContentViewModel(
    val startup: StartupContract,
    val vodRepository: VodRepository2,
    val channelSource: ApiClient,
        connectivityManager: ConnectivityManager,
    val analytics: Analytics2
) : BaseViewModel() {

    /**
     * Each holder calls its StateFactory only on the first read of value; mainState() and
     * detailState() read the first two and cast the result.
     */
    val mainStateLazy = lazy(StateFactory(7))
    val detailStateLazy = lazy(StateFactory(8))
    val statusStateLazy = lazy(StateFactory(9))
    val messageStateLazy = lazy(StateFactory(10))
    val eventStateLazy = lazy(StateFactory(11))

    /**
     * The three jobs differ only in the last ContentViewModelJob argument (0, 1, 2). They are
     * launched from the base-class init, so they start before any subclass initializer has run.
     */
    init {
        // Launching first coroutine
        CoroutineLauncher.launch(ViewModelScopes.scopeOf(this), null, ContentViewModelJob(this, null, 0), 3)

        // Launching second coroutine
        CoroutineLauncher.launch(ViewModelScopes.scopeOf(this), null, ContentViewModelJob(this, null, 1), 3)

        // Launching third coroutine
        CoroutineLauncher.launch(ViewModelScopes.scopeOf(this), null, ContentViewModelJob(this, null, 2), 3)
    }


    fun mainState(): StateStream = mainStateLazy.value as StateStream

    fun detailState(): StateStream = detailStateLazy.value as StateStream

    fun currentUser() = (startup as StartupManager).session.user

    /**
     * A missing last error counts as status 0, so the result is false only when the stored status
     * is exactly 516; for example, lastError == null gives 0 and returns true.
     */
    fun isNotBlocked(): Boolean {
        val status = (startup as StartupManager).lastError?.status ?: 0
        return status != 516
    }

    /**
     * Suspends until load() finishes, so the returned collections reflect that load rather than
     * whatever was stored before the call.
     */
    suspend fun loadCollections(): Any? {
        val manager = startup as StartupManager
        manager.load()
        return manager.collections
    }

    fun refresh() {
        CoroutineLauncher.launch(ViewModelScopes.scopeOf(this), null, RefreshJob(this, null, 0), 3)
    }

    /**
     * The loading flag is set to true before the job is launched, so observers see loading before
     * any work starts; the job runs in the manager's own scope, not this view model's.
     */
    fun startLoading() {
        val manager = startup as StartupManager
        val state = manager.loadingState()
        state.update(null, LoadingState(true)) // Start Loading

        CoroutineLauncher.launch(manager.scope, null, StartupJob(manager, null, 0), 3)
    }

    fun userSettings() = (startup as StartupManager).settingsStore.settings

    fun restartSession() {
        val manager = startup as StartupManager
        manager.logEvent("st false")
        manager.restart(true)
    }

    /**
     * Each branch adds at most one Collection, except StartupCollectionsSection and
     * AllCategoriesSection, which may add many; a section type with no branch yields an empty
     * list.
     */
    fun collectCollections(b: CollectionSource): ArrayList<Collection> {
        b.toString()
        DebugLog.forest.d()
        val list = arrayListOf<Collection>()
        when (b) {
            is FilteredCategorySection -> {
                val category = (channelSource as ChannelRepository).categories.find { it.id == 90002L }
                if (category != null) {
                    // The filtered list is assigned back onto the repository's category object, so
                    // the narrowing persists for later readers; for example, channels A (category
                    // 15) and B (category 3) become just A.
                    if (AppInfo.filterChannels) {
                        category.channels = category.channels.filter { channel ->
                            channel.categories.any { it.id == 15L }
                        }
                    }

                    // Checked after filtering, so if no channel carried category 15 the branch
                    // adds nothing.
                    if (!category.channels.isNullOrEmpty()) {
                        val collection = Collection.createCollection(
                            "channels_type",
                            category.id.toInt(),
                            category.name
                        )
                        collection.channels = category.channels
                        list.add(collection)
                    }
                }
            }
            is SecondaryCategorySection -> {
                val category = (channelSource as ChannelRepository).categories.find { it.id == 90003L }
                // Safe calls turn a missing category or a null channel list into 0, so the !!
                // below runs only when the category was found.
                val size = category?.channels?.size ?: 0
                if (size > 0) {
                    val collection = Collection.createCollection(
                        "channels_type",
                        category!!.id.toInt(),
                        category.name
                    )
                    collection.channels = category.channels
                    list.add(collection)
                }
            }
            is StartupCollectionSection -> {
                val manager = startup as StartupManager
                // The featured collection is added only when collections is non-empty and
                // featuredCollection itself is non-null.
                if (manager.collections.isNotEmpty()) {
                    manager.featuredCollection?.let { list.add(it) }
                }
            }
            is PlaylistSection -> {
                // Matched by the section's playlistId; the collection takes internalId() as its id
                // and title as its name.
                val playlist = (channelSource as ChannelRepository).playlists.find { it.id == b.playlistId }
                val size = playlist?.channls?.size ?: 0
                if (size > 0) {
                    val collection = Collection.createCollection(
                        "channels_type",
                        playlist!!.internalId(),
                        playlist.title
                    )
                    collection.channels = playlist.channls
                    list.add(collection)
                }
            }
            is StartupCollectionsSection -> {
                list.addAll((startup as StartupManager).extraCollections)
            }
            is AllCategoriesSection -> {
                // Every group category gets a Collection built, but only those with channels are
                // added.
                for (category in (channelSource as ChannelRepository).groupCategories) {
                    val collection = Collection.createCollection(
                        "channels_type",
                        category.id.toInt(),
                        category.name
                    )
                    if (category.channels.isNotEmpty()) {
                        collection.channels = category.channels
                        list.add(collection)
                    }
                }
            }
            is RecentCategorySection -> {
                val category = (channelSource as ChannelRepository).recentCategory
                val size = category?.channels?.size ?: 0
                if (size > 0) {
                    val collection = Collection.createCollection(
                        "channels_type",
                        category!!.id.toInt(),
                        category.name
                    )
                    collection.channels = category.channels
                    list.add(collection)
                }
            }
            is MainCategorySection -> {
                // Unlike the filtered, secondary and tagged branches, this one adds the category
                // whenever it exists, even with an empty channel list; the default and lookup
                // branches below do the same.
                val category = (channelSource as ChannelRepository).mainCategory
                if (category != null) {
                    val collection = Collection.createCollection(
                        "channels_type",
                        category.id.toInt(),
                        category.name
                    )
                    collection.channels = category.channels
                    list.add(collection)
                }
            }
            is DefaultCategorySection -> {
                val category = (channelSource as ChannelRepository).categories.find { it.id == 0L }
                if (category != null) {
                    val collection = Collection.createCollection(
                        "channels_type",
                        category.id.toInt(),
                        category.name
                    )
                    collection.channels = category.channels
                    list.add(collection)
                }
            }
            is TaggedCategorySection -> {
                val category = (channelSource as ChannelRepository).categories.find { it.id == 15L }
                if (category != null && !category.channels.isNullOrEmpty()) {
                    val collection = Collection.createCollection(
                        "channels_type",
                        category.id.toInt(),
                        category.name
                    )
                    collection.channels = category.channels
                    list.add(collection)
                }
            }
            is LookupCategorySection -> {
                // Looked up through findCategory instead of scanning categories like the other
                // id-keyed branches.
                val category = (channelSource as ChannelRepository).findCategory(90008L)
                if (category != null) {
                    val collection = Collection.createCollection(
                        "channels_type",
                        category.id.toInt(),
                        category.name
                    )
                    collection.channels = category.channels
                    list.add(collection)
                }
            }
        }

        return list
    }


}
