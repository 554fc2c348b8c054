/*
 * Converts a Retrofit QR login check into a RequestResult for a suspended coroutine, resuming once
 * on every path. A timeout gets its own error, so callers can tell it apart from other failures.
 */
package ua.lormelor.androidtv.modules.profile

import api.ApiErrorParser
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ua.lormelor.common.RequestResult

class QrLoginCallback internal constructor(
    private val continuation: Continuation<RequestResult>
) : Callback<Any> {
    override fun onFailure(call: Call<Any>, t: Throwable) {
        val message = t.message
        // For example, a throwable whose message contains "timeout" resumes with error(0,
        // "timeout"); a null message counts as a plain failure.
        if (message != null && message.contains("timeout")) {
            continuation.resume(RequestResult.error(0, "timeout"))
            return
        }
        continuation.resume(RequestResult.failure())
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        val responseBody = response.body()
        if (response.isSuccessful && responseBody != null) {
            // The body is expected as a map, and its "token" entry becomes the success value.
            continuation.resume(RequestResult.success(
                (responseBody as Map<*, *>)["token"]!!
            ))
            return
        }
        // For unsuccessful or bodiless replies, the parsed error is used only when it has a
        // message; otherwise the result is a failure.
        val error = ApiErrorParser.parse(response)
        val message = error.getMessage()
        if (message != null) {
            continuation.resume(RequestResult.error(error.getStatus(), message))
            return
        }
        continuation.resume(RequestResult.failure())
    }
}
