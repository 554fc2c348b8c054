/*
 * Exposes channel, program, plan and banner data from the repositories to the UI, mostly as direct
 * delegations, and holds playback-related UI state in LiveData fields. Program loading runs the
 * repository call on the IO dispatcher inside viewModelScope. It hands the programs to the
 * caller's listener and mirrors loading, success or error into loadingState only when the loaded
 * channel is the one in selectedChannelState. Playback statistics pass through sendDump, which
 * buffers lines in memory and flushes them to the channels repository at most once per minute,
 * retrying up to twice on server errors.
 */
package ua.lormelor.common.viewmodels

import repository.AppRepository
import repository.ChannelProgramsListener
import repository.ChannelsRepo
import repository.PlansRepo
import repository.ProgramsRepo
import result.ApiResult
import result.Resource
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import logging.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.lormelor.common.models.Channel
import ua.lormelor.common.models.ChannelCategory
import ua.lormelor.common.models.Program
import ua.lormelor.common.models.TopBanner
import ua.lormelor.common.models.User

/**
 * Each repository is supplied by the caller; appRepo is public, while the others are reachable
 * only through the methods below.
 */
class TvViewModel(
    val appRepo: AppRepository,
    private val channelsRepo: ChannelsRepo,
    private val programsRepo: ProgramsRepo,
    private val plansRepo: PlansRepo
) : ViewModel() {

    // =========================================================
    // region Стани
    // =========================================================

    val loadingState: MutableLiveData<Resource<List<Program>>> by lazy { MutableLiveData() }
    val statusState by lazy { MutableLiveData<Boolean>() }

    /** Поточно обраний канал */
    val selectedChannelState by lazy { MutableLiveData<Channel?>() }

    /** Поточна програма */
    val currentProgramState by lazy { MutableLiveData<Program?>() }

    /** Поточний режим відтворення */
    val playbackModeState by lazy { MutableLiveData(PlaybackMode.AIR) }

    enum class PlaybackMode {
        AIR,
        AIR_REC,
        TIMESHIFT,
        TIMESHIFT_REC,
        ARCHIVE,
        FUTURE
    }

    // endregion

    // =========================================================
    // region Канали
    // =========================================================

    val channels: List<Channel>
        get() = channelsRepo.getChannels()

    fun getChannelCategory(): ChannelCategory = channelsRepo.getChannelCategory()

    fun getCategoryById(categoryId: Long): ChannelCategory? =
        channelsRepo.getCategoryById(categoryId)

    /**
     * Reads the channels getter, so each lookup asks channelsRepo for the list again; a linear
     * scan returns the first match or null.
     */
    fun getChannelById(channelId: Int): Channel? = channels.firstOrNull { it.id == channelId }

    /**
     * The slug is compared with the channel url field by exact string equality, case included.
     */
    fun getChannelBySlug(slug: String): Channel? = channels.firstOrNull { it.url == slug }

    fun getAllChannels(): List<Channel> = channelsRepo.getAllChannels()

    fun getFavorites(): List<Channel> = channelsRepo.getFavorites()

    fun getRecent(): List<Channel> = channelsRepo.getRecent()

    fun getPopular(): List<Channel> = channelsRepo.getPopular()

    fun getPreviousChannel(channel: Channel?, category: ChannelCategory?): Channel? =
        channelsRepo.getPreviousChannel(channel, category)

    fun getNextChannel(channel: Channel?, category: ChannelCategory?): Channel? =
        channelsRepo.getNextChannel(channel, category)

    /**
     * A category whose channels are null is treated as empty, so the count below returns 0 instead
     * of failing.
     */
    fun getCategoryChannels(category: ChannelCategory): List<Channel> =
        category.channels ?: emptyList()

    fun getCategoryChannelCount(category: ChannelCategory): Int =
        getCategoryChannels(category).size

    // endregion

    // =========================================================
    // region Програми
    // =========================================================

    /**
     * Завантажує програму для каналу.
     * Результат передається слухачу.
     */
    fun loadChannelPrograms(channel: Channel?, listener: ChannelProgramsListener) {
        // A null channel is ignored silently: no state change and no listener callback.
        if (channel == null) return

        // Loading is reported only for the currently selected channel; loading programs for any
        // other channel leaves loadingState untouched.
        selectedChannelState.value?.let {
            if (channel.id == it.id) loadingState.value = Resource.loading(true)
        }

        viewModelScope.launch {
            // The repository call runs off the main thread, and the code after withContext resumes
            // on viewModelScope's dispatcher, which is why LiveData is set through value rather
            // than postValue.
            val result = withContext(Dispatchers.IO) {
                programsRepo.getChannelPrograms(channel.id)
            }

            // A result that is neither Success nor Error produces no callback and leaves
            // loadingState at loading.
            if (result is ApiResult.Success) {
                listener.actionChannelPrograms(result.data.programs, channel)
                // The selection is read again after the request, so if the user switched channels
                // meanwhile, the listener still gets the programs but loadingState is not updated.
                selectedChannelState.value?.let {
                    if (channel.id == it.id) loadingState.value = Resource.success(result.data.programs)
                }
            } else if (result is ApiResult.Error) {
                selectedChannelState.value?.let {
                    if (channel.id == it.id) loadingState.value = Resource.error(result.error)
                }
                listener.actionChannelProgramsError(channel)
            }
        }
    }

    /**
     * Nullable arguments here and below are forwarded unchanged; handling of null is left to
     * programsRepo.
     */
    fun getChannelPrograms(channel: Channel?): List<Program> =
        programsRepo.getPrograms(channel)

    fun getNowPlaying(channel: Channel?): Program? =
        programsRepo.getNowPlaying(channel)

    fun getNextProgram(channel: Channel?): Program? =
        programsRepo.getNextProgram(channel)

    fun getFollowingProgram(program: Program?, channel: Channel?): Program? =
        programsRepo.getFollowingProgram(program, channel)

    fun getPreviousProgram(program: Program?, channel: Channel?): Program? =
        programsRepo.getPreviousProgram(program, channel)

    // endregion

    // =========================================================
    // region Плани
    // =========================================================

    fun getChannelPlans(channel: Channel?) =
        plansRepo.getChannelPlans(channel?.id ?: 0)

    // endregion

    // =========================================================
    // region Банери
    // =========================================================

    fun getTopBanners(): List<TopBanner> = channelsRepo.getTopBanners()

    /** Банери типу 2 або з дією, що починається з "play" чи "catchup" */
    fun getFilteredBanners(): List<TopBanner> {
        val result = mutableListOf<TopBanner>()
        for (banner in getTopBanners()) {
            // Example: a banner with type 1 and action "catchup..." is kept, and one with type 1
            // and action "open" is dropped; the prefix checks are case-sensitive.
            if (banner.type == 2 ||
                banner.action.startsWith("play") ||
                banner.action.startsWith("catchup")
            ) {
                result.add(banner)
            }
        }
        return result
    }

    // endregion

    // =========================================================
    // region Статистика / дамп
    // =========================================================

    private var dumpBody = ""
    /**
     * Starts at 0, so the first qualifying sendDump call always passes the one-minute check.
     */
    private var lastDumpTime: Long = 0

    /** Очищає буфер дампів */
    fun clearDumpBody() {
        // Clears only the pending lines; lastDumpTime is left as is, so the next flush still waits
        // for the minute to pass.
        dumpBody = ""
    }

    /**
     * Накопичує рядок статистики та не частіше ніж раз на хвилину передає накопичене в репозиторій.
     * При статусі 500 або 502 запит повторюється через 1 с, а потім ще раз через 10 с.
     *
     * Формат рядка: "chunkName|offset|position|bufferedPosition|purposeDuration"
     */
    fun sendDump(
        channelId: Int, chunkName: String, offset: Float,
        position: Long, bufferedPosition: Long, purposeDuration: Long
    ) {
        Log.log("sendDump $chunkName $position $purposeDuration $offset")
        // Calls with an empty chunk name, a non-positive position or a zero offset are dropped
        // without buffering anything.
        if (chunkName.isEmpty()) return

        if (position > 0) {
            if (offset == 0f) return

            val line = "$chunkName|$offset|$position|$bufferedPosition|$purposeDuration"
            // Lines are joined with newlines, with no trailing separator.
            dumpBody += if (dumpBody.isEmpty()) line else "\n$line"
            Log.log("dumpBody: $dumpBody")

            // Example: qualifying calls at 0 s, 30 s and 61 s. The first passes the check, but the
            // buffer holds only its own line, so nothing is sent and the line stays buffered. The
            // second is only appended. The third finds 61 s elapsed and sends all three lines.
            if (System.currentTimeMillis() - lastDumpTime >= 60_000) {
                // The timestamp moves forward even when the send below is skipped, so the next
                // flush waits another full minute.
                lastDumpTime = System.currentTimeMillis()

                // The snapshot is taken before clearing, so the coroutine sends exactly the lines
                // collected so far while new calls start a fresh buffer.
                val dumpToSend = dumpBody
                if (dumpBody != line) {
                    clearDumpBody()

                    viewModelScope.launch {
                        withContext(Dispatchers.IO) {
                            val retryStatuses = listOf(500, 502)
                            val response = channelsRepo.fetchChannel(channelId, dumpToSend)

                            // A missing error maps to -1, which is not a retry status, so success
                            // and other errors end here. Status 500 or 502 triggers a retry after
                            // 1 s, then one more after 10 s; the third response is not checked.
                            if ((response.apiError?.status ?: -1) in retryStatuses) {
                                delay(1_000)
                                val retry1 = channelsRepo.fetchChannel(channelId, dumpToSend)

                                if ((retry1.apiError?.status ?: -1) in retryStatuses) {
                                    delay(10_000)
                                    channelsRepo.fetchChannel(channelId, dumpToSend)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // endregion

    // =========================================================
    // region Стан застосунку
    // =========================================================

    fun setAppActive(active: Boolean) {
        // Runs on viewModelScope's dispatcher and is cancelled together with the ViewModel.
        viewModelScope.launch {
            appRepo.setActive(active)
        }
    }

    /**
     * This property and isLoggedIn query appRepo on every read; nothing is cached here.
     */
    val user: User?
        get() = appRepo.getUser()

    val isLoggedIn: Boolean
        get() = appRepo.isLoggedIn()

    fun setCurrentProgram(program: Program?) {
        // Sets value directly, so it must be called on the main thread.
        currentProgramState.value = program
    }

    // endregion

    // =========================================================
    // region Інше
    // =========================================================

    fun addFavorite(channel: Channel) {
        channelsRepo.addFavorite(channel)
    }

    fun blockChannel(channel: Channel) {
        channelsRepo.blockChannel(channel)
    }

    fun refreshChannels() {
        channelsRepo.refreshChannels()
    }

    fun reloadChannels() {
        channelsRepo.reloadChannels()
    }

    fun loadLitePrograms() {
        viewModelScope.launch {
            // Unlike loadChannelPrograms, this is not wrapped in withContext(Dispatchers.IO), and
            // the returned data is not used here.
            programsRepo.getLitePrograms(channelsRepo.getChannels())
        }
    }

    // endregion
}
