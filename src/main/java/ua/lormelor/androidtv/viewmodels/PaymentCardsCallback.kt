/*
 * Resumes a suspended coroutine with the card list from a PaymentCardResponse, and the result type
 * lets that list be null. An unsuccessful or empty reply becomes an error with the parsed status
 * and message.
 */
package ua.lormelor.androidtv.viewmodels

import network.ApiErrorHelper
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ua.lormelor.common.ApiResult
import ua.lormelor.common.models.PaymentCard
import ua.lormelor.common.models.PaymentCardResponse

class PaymentCardsCallback(
    private val continuation: Continuation<ApiResult<List<PaymentCard>?>>
) : Callback<PaymentCardResponse> {

    override fun onFailure(call: Call<PaymentCardResponse>, t: Throwable) {
        continuation.resume(ApiResult.ApiResultFactory.failure())
    }

    override fun onResponse(call: Call<PaymentCardResponse>, response: Response<PaymentCardResponse>) {
        if (response.isSuccessful && response.body() != null)
            continuation.resume(ApiResult.ApiResultFactory.success(response.body()!!.data))
        else {
            val error = ApiErrorHelper.parseError(response)
            // When parseError yields null, the coroutine is still resumed, with a plain failure
            // instead of an error.
            if (error != null)
                continuation.resume(ApiResult.ApiResultFactory.error(error.status, error.message))
            else
                continuation.resume(ApiResult.ApiResultFactory.failure())
        }
    }
}
