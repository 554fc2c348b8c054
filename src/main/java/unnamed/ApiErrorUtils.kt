@file:JvmName("ApiErrorUtils")

package unnamed

import retrofit2.Response

/** A 4xx status: the request itself was refused, so sending it again gives the same answer. */
fun isFinalStatus(status: Int) = status in 400..499

/** A timeout, a lost connection (statuses 0 and below) or a server error: worth another try. */
fun isRetryableStatus(status: Int) = !isFinalStatus(status)

/** The session is no longer accepted: the user has to sign in again. */
fun isAuthError(status: Int) = status == 401

/** The error a refused call's error body describes. */
fun fromResponse(response: Response<*>) = ApiResult.parseError(response.errorBody()?.string())
