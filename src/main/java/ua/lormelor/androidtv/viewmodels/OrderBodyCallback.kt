/*
 * Resumes a suspended coroutine with the order id from an OrderResponse, or with the parsed status
 * and message when no body is present.
 */
package ua.lormelor.androidtv.viewmodels

import network.ApiErrorHelper
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ua.lormelor.common.ApiResult
import ua.lormelor.common.models.plans.OrderResponse

class OrderBodyCallback(private val continuation: Continuation<ApiResult<Int>>) : Callback<OrderResponse> {

    override fun onFailure(call: Call<OrderResponse>, t: Throwable) {
        continuation.resume(ApiResult.ApiResultFactory.failure())
    }

    override fun onResponse(call: Call<OrderResponse>, response: Response<OrderResponse>) {
        val body = response.body()
        // Only the body is tested, not the status code. Retrofit leaves the body null on non-2xx
        // replies, so those replies, and empty 2xx replies, go to the error parser.
        if (body != null)
            continuation.resume(ApiResult.ApiResultFactory.success(body.orderId))
        else {
            val error = ApiErrorHelper.parseError(response)
            continuation.resume(ApiResult.ApiResultFactory.error(error.status, error.message))
        }
    }
}
