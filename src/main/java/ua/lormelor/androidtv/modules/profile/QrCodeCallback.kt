/*
 * Turns a Retrofit QR code reply into a RequestResult and resumes the waiting coroutine with it.
 * Each path resumes exactly once, which suspendCoroutine requires.
 */
package ua.lormelor.androidtv.modules.profile

import api.ApiErrorParser
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ua.lormelor.common.RequestResult
import ua.lormelor.common.models.QrCodeResponse

class QrCodeCallback internal constructor(
    private val continuation: Continuation<RequestResult>
) : Callback<QrCodeResponse> {
    /**
     * Network or conversion failures carry no detail, so they become a plain failure.
     */
    override fun onFailure(call: Call<QrCodeResponse>, t: Throwable) {
        continuation.resume(RequestResult.failure())
    }

    override fun onResponse(call: Call<QrCodeResponse>, response: Response<QrCodeResponse>) {
        if (response.isSuccessful) {
            val qrCodeResponse = response.body()
            if (qrCodeResponse != null) {
                continuation.resume(RequestResult.success(qrCodeResponse.getData()))
                return
            }
            // A successful response with an empty body is treated as a failure, not a success with
            // null data.
            continuation.resume(RequestResult.failure())
            return
        }
        val error = ApiErrorParser.parse(response)
        // For non-2xx replies, the parsed status is kept, and a missing message becomes an empty
        // string.
        continuation.resume(RequestResult.error(error.getStatus(), error.getMessage() ?: ""))
    }
}
