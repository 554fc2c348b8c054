/*
 * Keeps the signed-in user's state in memory and in preferences, and calls the API for user info,
 * token refresh and logout. The JWT is read from a token table in the auth service's database,
 * with preferences as fallback, and login and saveJwt write it to preferences and hand it to
 * authService.runAction. fetchUser and refreshUser set AppInfo.isAuthorized from the outcome and
 * cache triolanUser or user. logout clears the token table, the stored JWT, the in-memory user and
 * that flag, and can save a profile snapshot first.
 */
package unnamed

import androidx.room.util.performSuspending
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
    /**
     * Set by refreshUser and cleared by logout; getUserId takes its id over the stored one.
     */
    var user: User? = null
    var jwt: String? = null

    var triolanUser: TriolanUser? = null

    /** A user with an active subscription (the drawer puts the top category first for them). */
    val isVip: Boolean get() = user?.hasActiveSubscription() == true

    suspend fun getJwt(): String? {
        // Reads the token column of the row whose token_id is 0, giving null when there is no row
        // or the value is null.
        jwt = performSuspending(authService.client.database, true, false) {
            it.prepare("select toke_jwt from tbl_token where token_id = ?").use { query ->
                query.bindLong(1, 0L)
                if (query.step() && !query.isNull(0)) query.getText(0) else null
            }
        }
        // An empty token from the table also falls back to the preferences copy.
        if (jwt.isNullOrEmpty()) {
            jwt = prefs.preferences.getString("lormelor.user.jwt", null)
        }
        Logger3.d(*arrayOf())
        return jwt
    }

    suspend fun fetchUser(): ApiResult<*> {
        // Runs on the IO dispatcher, while refreshUser makes its call in the caller's context.
        val result = withContext(Dispatchers.IO) { ApiResult.safeCall { api.api.getTriolanUserInfo() } }
        return when (result) {
            is ApiSuccess -> {
                AppInfo.isAuthorized = true
                val response = result.data as DataResponse<*>
                // The success carries the unwrapped TriolanUser rather than the DataResponse, so
                // callers read the user straight from the success data.
                triolanUser = response.data as TriolanUser?
                ApiSuccess(response.data)
            }
            is ApiFailure -> {
                AppInfo.isAuthorized = false
                result
            }
        }
    }

    suspend fun refreshUser(): ApiResult<*> {
        val result = ApiResult.safeCall { api.api.getUserInfo() }
        return when (result) {
            is ApiSuccess -> {
                val userData = (result.data as DataResponse<*>).data as User?
                user = userData
                AppInfo.isAuthorized = true
                // A null user stores id 0, the same default that getUserId falls back to.
                prefs.preferences.edit().putInt("lormelor.user_id", userData?.id ?: 0).apply()
                ApiSuccess(userData)
            }
            is ApiFailure -> {
                AppInfo.isAuthorized = false
                result
            }
        }
    }

    fun getUserId(): Int {
        val prefs = prefs.preferences
        prefs.getInt("lormelor.user_id", 0)
        Logger3.d(*arrayOf())
        // The in-memory user's id comes first, then the stored id, then 0 if neither exists.
        return user?.id ?: prefs.getInt("lormelor.user_id", 0)
    }

    suspend fun logout(keepProfile: Boolean) {
        val prefs = prefs.preferences
        Logger3.d(*arrayOf())
        // The result of the logout call is not checked before local state is cleared.
        ApiResult.safeCall { api.api.logout(user?.id ?: 0) }
        performSuspending(authService.client.database, false, true) { it.prepare("delete from tbl_token").use { query -> query.step() } }
        prefs.edit().remove("lormelor.user.jwt").apply()
        if (keepProfile) {
            val userData = user
            if (userData != null) {
                // The snapshot keeps the identity fields and the trial start, sets the next two
                // fields to null and marks the hg promotion true with the current time.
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
                // Reads jwt before it is set to null below, so the saved profile carries the
                // current token.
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
            // Without keepProfile, any profile saved by an earlier logout is removed as well.
            prefs.edit().remove("lormelor.user.profile").remove("lormelor.user_id").apply()
        }
        user = null
        jwt = null
        AppInfo.isAuthorized = false
        // The stored user id is removed here when the profile is kept, and above otherwise.
        if (keepProfile) {
            prefs.edit().remove("lormelor.user_id").apply()
        }
    }

    // Retries up to two times, after 2 and 5 seconds, while the failure status allows it.
    suspend fun login(): ApiResult<*> {
        var result = ApiResult.safeCall { api.api.getRefreshToken() }
        // isFinalStatus decides whether to retry; a final status skips the remaining attempts and
        // that failure is returned unchanged.
        if (result is ApiFailure && !isFinalStatus(result.error.status)) {
            delay(2000L)
            result = ApiResult.safeCall { api.api.getRefreshToken() }
        }
        if (result is ApiFailure && !isFinalStatus(result.error.status)) {
            delay(5000L)
            result = ApiResult.safeCall { api.api.getRefreshToken() }
        }
        when (result) {
            is ApiSuccess -> {
                // The success data must be a map with a "token" entry; without one the !! on the
                // next call throws.
                val tokenData = (result.data as Map<*, *>)["token"] as String?
                jwt = tokenData
                authService.runAction(tokenData!!)
            }
            is ApiFailure -> {
                return result
            }
        }
        // jwt was just set from tokenData, which the !! above has already proved non-null.
        val jwtValue = jwt!!
        prefs.preferences.edit().putString("lormelor.user.jwt", jwtValue).apply()
        return ApiSuccess(jwtValue)
    }

    suspend fun saveJwt(token: String?) {
        jwt = token
        // Callers pass a non-null token, since the next line requires it even though runAction is
        // skipped for null.
        withContext(Dispatchers.IO) { token?.let { authService.runAction(it) } }
        prefs.preferences.edit().putString("lormelor.user.jwt", token!!).apply()
    }
}
