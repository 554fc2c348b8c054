package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ua.lormelor.common.models.User

/** The signed-in user of [repository], and the token a device check hands back. */
class AuthViewModel(
    @JvmField val controller: StartupController,
    @JvmField val repository: UserRepository,
    planCache: PlanCache,
    apiClient: ChannelRepository,
    vodRepository: VodRepository2
) : ViewModel() {
    fun getUser(): User? = repository.user

    /** Keeps the token and runs the start-up again with it. */
    fun setToken(token: String) {
        viewModelScope.launch {
            repository.saveJwt(token)
            controller.restart(false)
        }
    }
}
