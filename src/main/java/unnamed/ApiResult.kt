package unnamed

import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import org.json.JSONObject
import retrofit2.Response
import ua.lormelor.common.models.ApiError

/** The outcome of one backend call: ApiSuccess with the response body, or ApiFailure with the error. */
sealed class ApiResult<out T> {

    fun getOrNull(): T? = (this as? ApiSuccess)?.data

    companion object {
        /**
         * A 2xx response with a body is a success. Any other response fails with the error body's
         * status_code (or code) and message; a timeout fails with "timeout", an unknown host with -2.
         */
        suspend fun <T> safeCall(call: suspend () -> Response<out T>): ApiResult<T> = try {
            val response = call()
            val body = response.body()
            if (response.isSuccessful && body != null) ApiSuccess(body) else ApiFailure(parseError(response.errorBody()?.string()))
        } catch (e: SocketTimeoutException) {
            ApiFailure(ApiError(0, "timeout"))
        } catch (e: UnknownHostException) {
            ApiFailure(ApiError(-2, e.message ?: ""))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ApiFailure(ApiError(0, e.message ?: ""))
        }

        fun parseError(body: String?): ApiError = try {
            val json = JSONObject(body ?: "")
            ApiError(json.optInt("status_code", json.optInt("code")), json.optString("message")).apply {
                // Of the field errors only phone and password are kept, each list joined with ", ".
                errors = json.optJSONObject("errors")?.let { all ->
                    listOf("phone", "password").filter { all.optJSONArray(it) != null }
                        .associateWith { key -> all.getJSONArray(key).let { a -> (0 until a.length()).joinToString(", ") { a.get(it).toString() } } }
                }
            }
        } catch (e: Exception) {
            ApiError(0, "")
        }
    }
}

data class ApiSuccess<out T>(val data: T) : ApiResult<T>()

data class ApiFailure(val error: ApiError) : ApiResult<Nothing>()
