/*
 * Bridges a Retrofit Callback<Unit> to a suspended coroutine by resuming the continuation with a
 * successful Result that wraps an ApiResult, so the waiting coroutine never resumes with a thrown
 * exception.
 */
package ua.lormelor.androidtv.viewmodels

import network.ApiErrorHelper
import kotlin.coroutines.Continuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ua.lormelor.common.ApiResult

/**
 * Retrofit callback that resumes the waiting coroutine with the outcome of the call.
 */
class SubscriptionsViewModelApiCallback(
    private val continuation: Continuation<ApiResult<Unit?>>
) : Callback<Unit> {
    /**
     * A transport failure becomes an exception result, and the Throwable itself is not passed on.
     */
    override fun onFailure(call: Call<Unit>, t: Throwable) {
        continuation.resumeWith(Result.success(ApiResult.ApiResultFactory.exception()))
    }

    override fun onResponse(call: Call<Unit>, response: Response<Unit>) {
        if (response.isSuccessful) {
            continuation.resumeWith(Result.success(ApiResult.ApiResultFactory.success(null)))
        } else {
            // For a non-successful HTTP response, the status and message parsed from the response
            // become an error result.
            val error = ApiErrorHelper.parse(response)
            continuation.resumeWith(Result.success(ApiResult.ApiResultFactory.error(error.status, error.message)))
        }
    }
}
