package unnamed

import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import ua.lormelor.common.models.DataResponse
import ua.lormelor.common.models.User
import ua.lormelor.common.models.UserProfile
import ua.lormelor.common.models.UserPromotions
import ua.lormelor.common.models.UserPromotionsHg
import ua.lormelor.common.models.triolan.TriolanUser

class UserRepository(
    val api: ApiHolder,
    val authService: SuspendActionRunner,
    val prefs: PrefsHolder,
) {
    var user: User? = null
    var jwt: String? = null

    var triolanUser: TriolanUser? = null

    suspend fun getJwt(): String? {
        // The database value wins. Prefs are the fallback when it is null or empty.
        jwt = performDbOperation(authService.storage.database, true, false, DbQueryBlock(15)) as String?
        if (jwt.isNullOrEmpty()) {
            jwt = prefs.preferences.getString("lormelor.user.jwt", null)
        }
        Logger3.d(*arrayOf())
        return jwt
    }

    suspend fun fetchUser(): ApiResult {
        // On success the triolan user is cached and returned unwrapped from DataResponse. The
        // authorized flag follows either outcome.
        val result = withContext(Dispatchers.IO, UserRepoRequest(this, null, 0)) as ApiResult
        return when (result) {
            is ApiSuccess -> {
                Logger2.isAuthorized = true
                val response = result.value as DataResponse<*>
                triolanUser = response.data as TriolanUser?
                ApiSuccess(response.data)
            }
            is ApiFailure -> {
                Logger2.isAuthorized = false
                result
            }
        }
    }

    suspend fun refreshUser(): ApiResult {
        val result = ApiResult.safeApiCall(ApiRequest(api, null, 1)) as ApiResult
        return when (result) {
            is ApiSuccess -> {
                val userData = (result.value as DataResponse<*>).data as User?
                user = userData
                Logger2.isAuthorized = true
                // A missing user stores id 0, which getUserId treats as none.
                prefs.preferences.edit().putInt("lormelor.user_id", userData?.id ?: 0).apply()
                ApiSuccess(user!!)
            }
            is ApiFailure -> {
                Logger2.isAuthorized = false
                result
            }
        }
    }

    fun getUserId(): Int {
        val prefs = prefs.preferences
        prefs.getInt("lormelor.user_id", 0)
        Logger3.d(*arrayOf())
        // The cached user id wins over the stored one. The result is 0 when neither exists.
        return user?.id ?: prefs.getInt("lormelor.user_id", 0)
    }

    suspend fun logout(keepProfile: Boolean) {
        val prefs = prefs.preferences
        Logger3.d(*arrayOf())
        // The server call uses id 0 when no user is cached. Its result is not inspected before
        // local cleanup.
        ApiResult.safeApiCall(UserIdApiRequest(api, user?.id ?: 0, null, 2))
        performDbOperation(authService.storage.database, false, true, DbQueryBlock(14))
        prefs.edit().remove("lormelor.user.jwt").apply()
        if (keepProfile) {
            val userData = user
            if (userData != null) {
                // The kept profile copies the identity fields, clears the two after
                // trialStartedAt, and marks the Hg promotion true at the current time.
                val modifiedUser = User(
                    userData.id,
                    userData.name,
                    userData.email,
                    userData.avatar,
                    userData.phone,
                    userData.trialStartedAt,
                    null,
                    null,
                    UserPromotions(
                        UserPromotionsHg(true, Date())
                    )
                )
                // This must run before jwt is cleared below, so the saved profile keeps the old
                // token.
                val profile = UserProfile(jwt, modifiedUser)
                try {
                    val json = AppUtils.toJson(profile)
                    Logger3.d(*arrayOf())
                    "userProfile json: $json"
                    prefs.edit().putString("lormelor.user.profile", json).apply()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            prefs.edit().remove("lormelor.user.profile").apply()
        }
        user = null
        jwt = null
        Logger2.isAuthorized = false
        // The stored user id is removed only when the profile is kept.
        if (keepProfile) {
            prefs.edit().remove("lormelor.user_id").apply()
        }
    }

    // Retries up to two times, after 2 and 5 seconds, while the failure status allows it.
    suspend fun login(): ApiResult {
        var result = ApiResult.safeApiCall(ApiRequest(api, null, 2)) as ApiResult
        // Final statuses return at once without retrying.
        if (result is ApiFailure && !isFinalStatus(result.error.status)) {
            delay(2000L)
            result = ApiResult.safeApiCall(ApiRequest(api, null, 2)) as ApiResult
        }
        if (result is ApiFailure && !isFinalStatus(result.error.status)) {
            delay(5000L)
            result = ApiResult.safeApiCall(ApiRequest(api, null, 2)) as ApiResult
        }
        when (result) {
            is ApiSuccess -> {
                val tokenData = (result.value as Map<*, *>)["token"] as String?
                jwt = tokenData
                // A missing "token" key throws here, after jwt was set but before prefs are
                // written.
                authService.runAction(tokenData!!)
            }
            is ApiFailure -> {
                return result
            }
        }
        val jwtValue = jwt!!
        prefs.preferences.edit().putString("lormelor.user.jwt", jwtValue).apply()
        return ApiSuccess(jwtValue)
    }

    suspend fun saveJwt(token: String?) {
        jwt = token
        // The database write runs before prefs. A null token passes through it, then throws at the
        // prefs write.
        withContext(Dispatchers.IO, TokenTask(this, token, null, 13))
        prefs.preferences.edit().putString("lormelor.user.jwt", token!!).apply()
    }
}
