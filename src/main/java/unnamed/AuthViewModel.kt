package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.google.gson.Gson
import retrofit2.Response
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
    /** The last account's user (kept at sign-out): the login screen then offers that account first. */
    fun getUser(): User? = currentProfile()?.user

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

    /** The SMS flow under way: registerBySms starts SMS_REG, sendPhone PASS_RESET. */
    @JvmField var authFlow = AuthFlow.SMS_REG

    /** The SMS request's state (loading, sent, error), observed by the phone and recovery dialogs. */
    val errors: MutableLiveData<ErrorBase?> by lazy { MutableLiveData<ErrorBase?>() }
    /** The phone the code went to: the digits sent and the number as typed. */
    val screenState: MutableLiveData<Pair<String, String>> by lazy { MutableLiveData<Pair<String, String>>() }
    val loadingState: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    /** The code check's outcome: LoadSuccess with the token, or ErrorResult. */
    val errorState: MutableLiveData<OnceValue<ErrorBase>> by lazy { MutableLiveData<OnceValue<ErrorBase>>() }

    /** Sends an SMS code to [phone] for signing in or registering (auth/sms/send). */
    fun registerBySms(phone: String, text: String) {
        authFlow = AuthFlow.SMS_REG
        requestCode(phone, text) { repository.api.api.postSmsSend(it) }
    }

    /** Sends a password-reset SMS code to [phone]. */
    fun sendPhone(phone: String) {
        authFlow = AuthFlow.PASS_RESET
        requestCode(phone, phone) { repository.api.api.postPasswordReset(it) }
    }

    private fun requestCode(phone: String, text: String, call: suspend (Map<String, String>) -> Response<out Any?>) {
        screenState.value = Pair(phone, text)
        errors.value = LoadingState(true)
        viewModelScope.launch {
            errors.value = toState(ApiResult.safeCall { call(mapOf("phone" to phone)) })
        }
    }

    /** Checks the SMS [code]; the token it gives is posted to [errorState]. */
    fun confirmCode(phone: String, code: String) {
        loadingState.value = true
        val params = mapOf("phone" to phone, "code" to code)
        viewModelScope.launch {
            val api = repository.api.api
            val result = ApiResult.safeCall { if (authFlow == AuthFlow.PASS_RESET) api.postResetConfirmation(params) else api.postSmsRegister(params) }
            loadingState.value = false
            errorState.value = OnceValue(toState(result.getOrNull()?.let { ApiSuccess(it.token) } ?: result))
        }
    }

    private fun toState(result: ApiResult<*>): ErrorBase = when (result) {
        is ApiSuccess -> LoadSuccess(result.data)
        is ApiFailure -> ErrorResult(result.error, OnceValue(result.error))
    }
}
