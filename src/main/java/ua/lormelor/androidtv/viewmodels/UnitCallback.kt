/*
 * Resumes a suspended coroutine with an ApiResult<Unit>: success on any 2xx status, the parsed
 * status and message otherwise, and a plain failure if no response arrives.
 */
package ua.lormelor.androidtv.viewmodels

import network.ApiErrorHelper
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ua.lormelor.common.ApiResult

class UnitCallback(private val continuation: Continuation<ApiResult<Unit>>) : Callback<Unit> {

    override fun onFailure(call: Call<Unit>, t: Throwable) {
        continuation.resume(ApiResult.ApiResultFactory.failure())
    }

    override fun onResponse(call: Call<Unit>, response: Response<Unit>) {
        // The body is never read, so an empty 2xx reply such as 204 still counts as success.
        if (response.isSuccessful)
            continuation.resume(ApiResult.ApiResultFactory.success(Unit))
        else {
            val error = ApiErrorHelper.parseError(response)
            continuation.resume(ApiResult.ApiResultFactory.error(error.status, error.message))
        }
    }
}
