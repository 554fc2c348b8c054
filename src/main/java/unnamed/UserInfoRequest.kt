/*
 * Forwards each user-info, token refresh and update call to holder.api, returning the result as
 * Any?.
 */
package unnamed

class UserInfoRequest(private val holder: ApiHolder) {
	suspend fun fetchTriolan(): Any? = holder.api.getTriolanUserInfo()
	suspend fun fetch(): Any? = holder.api.getUserInfo()
	suspend fun refreshToken(): Any? = holder.api.getRefreshToken()
	suspend fun putUpdate(): Any? = holder.api.putUserInfoUpdate()
}
