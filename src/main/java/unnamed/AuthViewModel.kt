package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.google.gson.Gson
import ua.lormelor.common.models.User
import ua.lormelor.common.models.UserProfile

/** The signed-in user of [repository], and the token a device check hands back. */
class AuthViewModel(
    @JvmField val controller: StartupController,
    @JvmField val repository: UserRepository,
    planCache: PlanCache,
    apiClient: ChannelRepository,
    vodRepository: VodRepository2
) : ViewModel() {
    fun getUser(): User? = repository.user

    /** The profile kept at the last sign-out, or null when none is stored. */
    fun currentProfile(): UserProfile? = repository.prefs.preferences.getString("lormelor.user.profile", "")
        ?.takeIf { it.isNotEmpty() }?.let { Gson().fromJson(it, UserProfile::class.java) }

    /** Keeps the token and runs the start-up again with it. */
    fun setToken(token: String) {
        viewModelScope.launch {
            repository.saveJwt(token)
            controller.restart(false)
        }
    }
}
