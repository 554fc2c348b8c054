/*
 * Resumes a suspended coroutine once with an ApiResult<PaymentEvent>: Completed on any 2xx status
 * without reading the body, otherwise the status and message parsed from the error response.
 */
package ua.lormelor.androidtv.viewmodels

import network.ApiErrorHelper
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ua.lormelor.androidtv.viewmodels.SubscriptionsViewModel.PaymentEvent
import ua.lormelor.common.ApiResult

class CompletedCallback(private val continuation: Continuation<ApiResult<PaymentEvent>>) : Callback<ResponseBody> {

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        // A call that never gets a response carries no status, so it becomes a plain failure
        // rather than an error.
        continuation.resume(ApiResult.ApiResultFactory.failure())
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        if (response.isSuccessful)
            continuation.resume(ApiResult.ApiResultFactory.success(PaymentEvent.Completed))
        else {
            val error = ApiErrorHelper.parseError(response)
            continuation.resume(ApiResult.ApiResultFactory.error(error.status, error.message))
        }
    }
}
