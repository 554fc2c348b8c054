/*
 * Runs the phone login, SMS registration and password or email reset steps. Each Retrofit callback
 * or repository call becomes an ApiResult, then a Resource that the UI observes. Callback-based
 * ApiClient calls are bridged with suspendCoroutine inside viewModelScope. Their outcome is posted
 * to one of three LiveData streams: smsLiveData for code-sending steps, loginLiveData for
 * token-producing steps and passLiveData for reset confirmation. Each LiveData method first sets a
 * loading Resource synchronously, so it must be called on the main thread, and posts the final
 * Resource later. requestEmailReset and resetPassword instead return cold flows that emit loading
 * and then one outcome.
 */
package ua.lormelor.common.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.ApiClient
import api.ApiErrorHelper
import data.ApiResult
import data.Event
import data.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import repositories.AppRepository
import repositories.AuthRepository
import repositories.DevicesRepository
import repositories.UserRepository
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ua.lormelor.common.models.ApiError
import ua.lormelor.common.models.AuthSmsSendResponse
import ua.lormelor.common.models.TokenResponse
import ua.lormelor.common.models.User
import ua.lormelor.common.models.UserProfile
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * The four repositories are injected through the constructor; appRepository is public, so callers
 * can reach it directly.
 */
class LoginViewModel(
    private val userRepository: UserRepository,
    val appRepository: AppRepository,
    private val authRepository: AuthRepository,
    private val devicesRepository: DevicesRepository
) : ViewModel() {
    /**
     * Only loginWithPassword fills this, and it then reads the value back into the request
     * parameters.
     */
    private var password: String = ""
    /**
     * registerBySms sets this to SMS_REG and requestPasswordReset sets it to PASS_RESET; the
     * private setter keeps every change inside this class.
     */
    var authMode: AuthMode = AuthMode.SMS_REG
        private set
    /**
     * 60 * 1000 = 60 000 ms, one minute.
     */
    val resendTimeoutMs = 60 * 1000L
    /**
     * Wall-clock milliseconds stamped by registerBySms once the registration call returns; it
     * stays 0 until then.
     */
    var lastSmsTime: Long = 0
        private set

    /**
     * Each lazy delegate creates its LiveData on first access; registerBySms, requestPasswordReset
     * and loginWithPassword feed this one.
     */
    val smsLiveData by lazy { MutableLiveData<Resource<AuthSmsSendResponse>>() }
    /**
     * Receives results from verifySmsCode, loginWithSmsCode and checkPhoneCode, each wrapped in
     * Event.
     */
    val loginLiveData by lazy { MutableLiveData<Event<Resource<TokenResponse>>>() }
    /**
     * Only confirmPasswordReset writes here.
     */
    val passLiveData by lazy { MutableLiveData<Event<Resource<Unit>>>() }
    /**
     * First is the phone sent to the server, second the text to show; only registerBySms passes
     * two different values.
     */
    val phoneLiveData by lazy { MutableLiveData<Pair<String, String>>() }

    fun setRememberDevice(rememberDevice: Boolean = true) {
        appRepository.setRememberDevice(rememberDevice)
    }

    /**
     * Перевіряємо введений код і отримуємо токен.
     * @param phone string номер телефона
     * @param code string введений код
     */
    fun verifySmsCode(phone: String, code: String) {
        // setValue is synchronous, so observers see loading before the request starts; it requires
        // the main thread.
        loginLiveData.value = Event(Resource.loading(true))

        val params = HashMap<String, String>()
        params["code"] = code
        params["phone"] = phone

        viewModelScope.launch {
            // suspendCoroutine parks the coroutine until one cont.resume runs in the callback;
            // every branch returns right after resuming, because a second resume throws.
            val response = suspendCoroutine<ApiResult<TokenResponse>> { cont ->
                ApiClient.verifySmsCode(params, object : Callback<Any> {
                    override fun onResponse(call: Call<Any>, response: Response<Any>) {
                        if (response.isSuccessful && response.body() != null) {
                            // The body is read as a generic map and only its token key is used; a
                            // null or empty token becomes an ApiError with code 0 even though HTTP
                            // succeeded.
                            val token = (response.body() as Map<*, *>)["token"] as String?

                            if (token == null || token.isEmpty()) { cont.resume(ApiResult.error(ApiError(0, "Token is NULL or EMPTY"))) }
                            else { cont.resume(ApiResult.success(TokenResponse(token))) }

                            return
                        }

                        // Reached for unsuccessful responses and for successful ones with a null
                        // body; when no API error can be parsed, the result falls back to
                        // ApiResult.empty().
                        val error = ApiErrorHelper.parseError(response)
                        if (error != null) {
                            cont.resume(ApiResult.error(error))
                            return
                        }

                        cont.resume(ApiResult.empty())
                    }

                    override fun onFailure(call: Call<Any>, t: Throwable) {
                        // Network or conversion failures also yield ApiResult.empty(), so the
                        // throwable is not passed on.
                        cont.resume(ApiResult.empty())
                    }
                })
            }

            // The when has no else and covers only Success and Error, so whatever
            // ApiResult.empty() returns reaches the UI through one of these two branches.
            loginLiveData.postValue(Event(when (response) {
                is ApiResult.Success -> Resource.success(response.data)
                is ApiResult.Error -> Resource.error(response.error)
            }))
        }

    }

    fun requestPasswordReset(phone: String) {
        smsLiveData.value = Resource.loading(true)

        // The mode and the phone pair change before the request is sent, so they hold even if it
        // fails.
        authMode = AuthMode.PASS_RESET
        phoneLiveData.value = Pair(phone, phone)

        val params = HashMap<String, String>()
        params["phone"] = phone

        viewModelScope.launch {
            val response = suspendCoroutine<ApiResult<Unit>> { cont ->
                ApiClient.requestPasswordReset(params, object : Callback<Any> {
                    override fun onResponse(call: Call<Any>, response: Response<Any>) {
                        if (response.isSuccessful) {
                            cont.resume(ApiResult.success(Unit))
                            return
                        }

                        val error = ApiErrorHelper.parseError(response)
                        if (error != null) {
                            cont.resume(ApiResult.error(error))
                            return
                        }

                        cont.resume(ApiResult.empty())
                    }

                    override fun onFailure(call: Call<Any>, t: Throwable) {
                        cont.resume(ApiResult.empty())
                    }
                })
            }

            // Success carries fixed values, not server data: ttlMins 4 and resendSecs 60*60 =
            // 3600.
            smsLiveData.postValue(when (response) {
                is ApiResult.Success -> Resource.success(AuthSmsSendResponse(ttlMins = 4, resendSecs = 60*60))
                is ApiResult.Error -> Resource.error(response.error)
            })
        }
    }

    /**
     * Cold flow: the request is sent only when a collector starts, and again on every new
     * collection.
     */
    fun requestEmailReset(email: String) = flow<Resource<Unit>> {
        emit(Resource.loading(true))

        val params = HashMap<String, String>()
        params["email"] = email

        val response = suspendCoroutine<ApiResult<Unit>> { cont ->
            ApiClient.requestEmailReset(params, object : Callback<Any> {
                override fun onResponse(call: Call<Any>, response: Response<Any>) {
                    // Unlike the other calls, any HTTP error goes through ApiResult.errorFromBody
                    // on the raw error body text, so a received response never falls back to
                    // empty().
                    if (response.isSuccessful) cont.resume(ApiResult.success(Unit))
                    else cont.resume(ApiResult.error(ApiResult.errorFromBody(response.errorBody()?.string())))
                }

                override fun onFailure(call: Call<Any>, t: Throwable) {
                    cont.resume(ApiResult.empty())
                }
            })
        }

        if (response is ApiResult.Success) emit(Resource.success(Unit))
        else if (response is ApiResult.Error) emit(Resource.error(response.error))
    }

    /**
     * rawPhone goes to the server, while textPhone is only stored as the second half of the phone
     * pair.
     */
    fun registerBySms(rawPhone: String, textPhone: String) {
        authMode = AuthMode.SMS_REG
        smsLiveData.value = Resource.loading(true)
        phoneLiveData.value = Pair(rawPhone, textPhone)

        viewModelScope.launch {
            // The repository call runs on the IO dispatcher, and its Resource is handed back to
            // the main dispatcher of viewModelScope.
            val rez = withContext(Dispatchers.IO) {
                authRepository.registerPhone(rawPhone).let {
                    when (it) {
                        is ApiResult.Success -> Resource.success(it.data)
                        is ApiResult.Error -> Resource.error(it.error)
                    }
                }
            }

            // Stamped after the response, whether it was a success or an error, so it marks when
            // the attempt finished rather than when it began.
            lastSmsTime = System.currentTimeMillis()
            smsLiveData.postValue(rez)
        }
    }

    fun confirmToken(token: String) {
        appRepository.saveToken(token)
    }

    fun loginWithSmsCode(phone: String, code: String) {
        loginLiveData.value = Event(Resource.loading(true))

        val params = HashMap<String, String>()
        params["phone"] = phone
        params["code"] = code

        viewModelScope.launch {
            val response = suspendCoroutine<ApiResult<TokenResponse>> { cont ->
                ApiClient.loginWithSms(params, object : Callback<Any> {
                    override fun onResponse(call: Call<Any>, response: Response<Any>) {
                        if (response.isSuccessful && response.body() != null) {
                            // A missing token is coalesced to an empty string, so one emptiness
                            // check covers both the null and the empty case.
                            val token = (response.body() as Map<*, *>)["token"] as String? ?: ""

                            if (token.isNotEmpty()) { cont.resume(ApiResult.success(TokenResponse(token = token))) }
                            else { cont.resume(ApiResult.error(ApiError(0, "Token is EMPTY"))) }
                            return
                        }

                        val error = ApiErrorHelper.parseError(response)
                        if (error != null) {
                            cont.resume(ApiResult.error(error))
                            return
                        }

                        cont.resume(ApiResult.empty())
                    }

                    override fun onFailure(call: Call<Any>, t: Throwable) {
                        cont.resume(ApiResult.empty())
                    }
                })
            }

            val rez = when (response) {
                is ApiResult.Success -> Resource.success(response.data)
                is ApiResult.Error -> Resource.error(response.error)
            }

            loginLiveData.postValue(Event(rez))
        }
    }

    /**
     * Unlike verifySmsCode and loginWithSmsCode, this delegates the request and its parsing to
     * authRepository.
     */
    fun checkPhoneCode(phone: String, code: String) {
        loginLiveData.value = Event(Resource.loading(true))

        viewModelScope.launch {
            // The whole block, postValue included, runs on IO; postValue is needed here because
            // setValue off the main thread throws.
            withContext(Dispatchers.IO) {
                val response = authRepository.checkPhoneCode(phone, code)

                val rez = when (response) {
                    is ApiResult.Success -> Resource.success(response.data)
                    is ApiResult.Error -> Resource.error(response.error)
                }

                loginLiveData.postValue(Event(rez))
            }
        }
    }

    fun logout() {
        userRepository.logout()
    }

    fun getUserProfile(): UserProfile? = userRepository.getProfile()

    /**
     * Sends token, password and confirmation in one request; like requestEmailReset, it is a cold
     * flow that only runs when collected.
     */
    fun resetPassword(token: String, pass: String, confirm: String) = flow<Resource<Unit>> {
        emit(Resource.loading(true))

        val params = HashMap<String, String>()
        params["token"] = token
        params["password"] = pass
        params["password_confirmation"] = confirm

        val response = suspendCoroutine<ApiResult<Unit>> { cont ->
            ApiClient.resetPassword(params, object : Callback<Any> {
                override fun onResponse(call: Call<Any>, response: Response<Any>) {
                    if (response.isSuccessful) {
                        cont.resume(ApiResult.success(Unit))
                        return
                    }

                    // Errors use the same parseError path as requestPasswordReset, with empty()
                    // when nothing can be parsed.
                    val error = ApiErrorHelper.parseError(response)
                    if (error != null) {
                        cont.resume(ApiResult.error(error))
                        return
                    }

                    cont.resume(ApiResult.empty())
                }

                override fun onFailure(call: Call<Any>, t: Throwable) {
                    cont.resume(ApiResult.empty())
                }
            })
        }

        // response.data is Unit here, so success carries no payload.
        when (response) {
            is ApiResult.Success -> emit(Resource.success(response.data))
            is ApiResult.Error -> emit(Resource.error(response.error))
        }
    }

    fun getUser(): User {
        return userRepository.getUser()
    }

    /**
     * token may be null and is passed to the repository as is.
     */
    fun confirmPasswordReset(phone: String, token: String?) {
        passLiveData.value = Event(Resource.loading(true))

        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val rez = authRepository.confirmPasswordReset(phone, token)

                val res = when (rez) {
                    is ApiResult.Success -> Resource.success(rez.data)
                    is ApiResult.Error -> Resource.error(rez.error)
                }
                // Posted from the IO thread, so postValue is needed here.
                passLiveData.postValue(Event(res))
            }
        }
    }

    /**
     * Reports through smsLiveData, not loginLiveData, and yields no token; on success it gives the
     * same fixed values of 4 and 3600 as requestPasswordReset.
     */
    fun loginWithPassword(phone: String, pass: String) {
        password = pass
        smsLiveData.value = Resource.loading(true)

        phoneLiveData.value = Pair(phone, phone)

        val params = HashMap<String, String>()
        params["phone"] = phone
        params["password"] = password

        viewModelScope.launch {
            val response = suspendCoroutine<ApiResult<Unit>> { cont ->
                ApiClient.loginWithPassword(params, object : Callback<Any> {
                    override fun onResponse(call: Call<Any>, response: Response<Any>) {
                        // Only status 201 counts as success; any other code, including 200, is
                        // read as an error from errorBody, which is null for successful responses.
                        if (response.code() == 201) {
                            cont.resume(ApiResult.success(Unit))
                            return
                        }
                        cont.resume(ApiResult.error(ApiResult.errorFromBody(response.errorBody()?.string())))
                    }

                    override fun onFailure(call: Call<Any>, t: Throwable) {
                        cont.resume(ApiResult.empty())
                    }
                })
            }

            smsLiveData.postValue(when (response) {
                is ApiResult.Success -> Resource.success(AuthSmsSendResponse(ttlMins = 4, resendSecs = 60*60))
                is ApiResult.Error -> Resource.error(response.error)
            })
        }

    }

    enum class AuthMode {
        SMS_REG,
        PASS_REG,
        PASS_RESET
    }
}
