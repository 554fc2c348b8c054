package unnamed

import android.net.ConnectivityManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ua.lormelor.common.models.User
import ua.lormelor.common.models.UserSettings
import ua.lormelor.common.models.vod.Collection

/**
 * The main screen's view model: the start-up load of [repository] and the states MainActivity
 * observes of it. Built by the DI graph with the start-up controller and its repositories.
 */
class CategoryViewModel(
    @JvmField val repository: StartupController,
    vodRepository: VodRepository2,
    private val apiClient: ChannelRepository,
    connectivityManager: ConnectivityManager,
    startupPopupLoader: StartupPopupLoader2,
    planCache: PlanCache
) : ViewModel() {
    /** The last announced profile mode: 2 kids, 1 main, 0 none yet. */
    @JvmField
    var profileMode = 0

    @JvmField
    val errorState = lazy { MutableLiveData<Any?>() }

    @JvmField
    val messageState = lazy { MutableLiveData<Any?>() }

    /** The colour schemes the settings screen offers: LoadSuccess with the list, or an error. */
    @JvmField
    val state = lazy { MutableLiveData<ErrorBase>() }

    fun getUser(): User? = repository.userRepository.user

    /** Signs out ([keepProfile]: the account stays offered at the next login) and runs the start-up again signed out. */
    fun logout(keepProfile: Boolean) {
        viewModelScope.launch {
            repository.userRepository.logout(keepProfile)
            repository.restart(false)
        }
    }

    /** The settings of the last colour-scheme sync. */
    fun getSettings(): UserSettings? = repository.repository.settings

    /** LoadingState while the start-up runs, then PlanLoadedState or ErrorState. */
    fun getStartupState(): LiveData<Any?> = repository.getState().asLiveData()

    /** The colour schemes each start-up applies. */
    fun getInterfaceState(): LiveData<Any?> = repository.applyChannel.value.asLiveData()

    /** True once the start-up has loaded the configuration (MainTabFragment builds its module tabs then). */
    fun getConfigurationLiveData(): LiveData<Boolean> = getStartupState().map { it is PlanLoadedState }

    /** Each start-up state change may bring another user (MainTabFragment's avatar). */
    fun getUserLiveData(): LiveData<Any?> = getStartupState()

    /** The drawer's categories and selected channels change with each start-up state. */
    val categories: LiveData<Any?> get() = getStartupState()
    val selectedChannels: LiveData<Any?> get() = getStartupState()

    /** The profile menu's promo entry: the user's HD promotion is open to them. */
    fun isPromoAvailable(): Boolean = getUser()?.promotions?.hq?.eligibility == true

    /** The profile menu is rebuilt on each user (login) and promo change of the start-up state. */
    fun getStatus(): LiveData<Any?> = getUserLiveData()
    fun getPromoStatus(): LiveData<Any?> = getStartupState()

    /** The user of each start-up state (ProfileButtonHost reloads its subscriptions on it). */
    fun getData(): LiveData<Any?> = getUserLiveData()

    /** The "my video" tabs follow each start-up state (MyVideoFragment). */
    fun getTabs(): LiveData<Any?> = getStartupState()

    /** Runs the start-up again, the JWT first. */
    fun refresh() = repository.reload(true)

    /**
     * The channel categories (those of the player's channel list), each a collection with its channels, as
     * ModuleTvFragment builds them; the guide pickers turn them back into channel categories.
     */
    fun getCollections() = ArrayList(apiClient.categories.map { category ->
        Collection.createCollection(Collection.CHANNELS_TYPE, category.id.toInt(), category.name).also { it.channels = category.channels }
    })
}
