package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.google.gson.Gson
import retrofit2.Response
import retrofit2.awaitResponse
import ua.lormelor.common.models.TokenResponse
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

    /** Keeps the token and runs the start-up again with it, in the start-up's scope: a screen that closes at once (AddPhonePassFragment) does not stop it. */
    fun setToken(token: String) {
        controller.startupScope.launch {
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
            val result = ApiResult.safeCall {
                (if (authFlow == AuthFlow.PASS_RESET) api.postResetConfirmation(params) else api.postSmsRegister(params)).also { newPhone = it.code() == 201 }
            }
            loadingState.value = false
            errorState.value = OnceValue(toState(result.getOrNull()?.let { ApiSuccess(it.token) } ?: result))
        }
    }

    /** The last SMS code made a new account (the server answered 201): its password is still to be set. */
    @JvmField var newPhone = false

    /** The token the SMS code gave, for AddPhonePassFragment to set the password with (a new phone or a reset). */
    val tokenState: MutableLiveData<OnceValue<String>> by lazy { MutableLiveData<OnceValue<String>>() }

    /** The password step's outcome: LoadSuccess with the signed-in TokenResponse, or ErrorResult. */
    @JvmField val state: Lazy<MutableLiveData<OnceValue<ErrorBase>>> = lazy { MutableLiveData<OnceValue<ErrorBase>>() }

    /** Sets [password] for the account of [token] (auth/phone/password/new); a null password (skipped) keeps the account as it is. */
    fun submitPassword(token: String, password: String?) {
        state.value.value = OnceValue(LoadingState(true))
        viewModelScope.launch {
            val params = mapOf("token" to token, "password" to (password ?: ""), "password_confirmation" to (password ?: ""))
            val result = if (password == null) ApiSuccess(Unit) else ApiResult.safeCall {
                ApiClient.service.getPhonePasswordNew(params).awaitResponse().let { if (it.isSuccessful) Response.success(Unit) else it }
            }
            state.value.value = OnceValue(toState(result.getOrNull()?.let { ApiSuccess(TokenResponse(token)) } ?: result))
        }
    }

    private fun toState(result: ApiResult<*>): ErrorBase = when (result) {
        is ApiSuccess -> LoadSuccess(result.data)
        is ApiFailure -> ErrorResult(result.error, OnceValue(result.error))
    }
}
