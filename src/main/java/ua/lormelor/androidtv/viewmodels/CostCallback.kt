/*
 * Converts a cost calculation reply into an ApiResult<Double> for a suspended coroutine: the cost
 * field on success, the parsed status and message on an unsuccessful or empty reply, and a plain
 * failure when no response arrives.
 */
package ua.lormelor.androidtv.viewmodels

import network.ApiErrorHelper
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ua.lormelor.common.ApiResult
import ua.lormelor.common.models.CostCalculationResponse

class CostCallback(private val continuation: Continuation<ApiResult<Double>>) : Callback<CostCalculationResponse> {

    override fun onFailure(call: Call<CostCalculationResponse>, t: Throwable) {
        continuation.resume(ApiResult.ApiResultFactory.failure())
    }

    override fun onResponse(call: Call<CostCalculationResponse>, response: Response<CostCalculationResponse>) {
        // Both checks are needed, because a 2xx reply with an empty body would otherwise reach the
        // !! below and throw.
        if (response.isSuccessful && response.body() != null)
            continuation.resume(ApiResult.ApiResultFactory.success(response.body()!!.cost))
        else {
            val error = ApiErrorHelper.parseError(response)
            continuation.resume(ApiResult.ApiResultFactory.error(error.status, error.message))
        }
    }
}
