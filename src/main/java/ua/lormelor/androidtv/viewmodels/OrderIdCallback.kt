/*
 * Resumes a suspended coroutine with the order id from an OrderResponse when the status is 2xx and
 * a body is present. An unsuccessful or empty reply resumes with the status and message parsed
 * from the error, and a call with no response resumes with a plain failure.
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

class OrderIdCallback(private val continuation: Continuation<ApiResult<Int>>) : Callback<OrderResponse> {

    override fun onFailure(call: Call<OrderResponse>, t: Throwable) {
        continuation.resume(ApiResult.ApiResultFactory.failure())
    }

    override fun onResponse(call: Call<OrderResponse>, response: Response<OrderResponse>) {
        if (response.isSuccessful && response.body() != null)
            continuation.resume(ApiResult.ApiResultFactory.success(response.body()!!.orderId))
        else {
            val error = ApiErrorHelper.parseError(response)
            continuation.resume(ApiResult.ApiResultFactory.error(error.status, error.message))
        }
    }
}
