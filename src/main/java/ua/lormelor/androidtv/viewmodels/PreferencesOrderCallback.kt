/*
 * Resumes a suspended coroutine with a new order id. On success it first saves that id in
 * SharedPreferences under the given key.
 */
package ua.lormelor.androidtv.viewmodels

import network.ApiErrorHelper
import android.content.SharedPreferences
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ua.lormelor.common.ApiResult
import ua.lormelor.common.models.plans.OrderResponse

class PreferencesOrderCallback(
    private val preferences: SharedPreferences,
    private val key: String,
    private val continuation: Continuation<ApiResult<Int>>
) : Callback<OrderResponse> {

    override fun onFailure(call: Call<OrderResponse>, t: Throwable) {
        continuation.resume(ApiResult.ApiResultFactory.failure())
    }

    override fun onResponse(call: Call<OrderResponse>, response: Response<OrderResponse>) {
        if (response.isSuccessful && response.body() != null) {
            val orderId = response.body()!!.orderId
            // commit() writes synchronously, so the id is stored before the coroutine resumes and
            // a later read of the key sees it. Its boolean result is ignored.
            preferences.edit().putInt(key, orderId).commit()
            continuation.resume(ApiResult.ApiResultFactory.success(orderId))
        }
        else {
            val error = ApiErrorHelper.parseError(response)
            // A null parse result still resumes the coroutine, as a plain failure.
            if (error == null) {
                continuation.resume(ApiResult.ApiResultFactory.failure())
            } else {
                continuation.resume(ApiResult.ApiResultFactory.error(error.status, error.message))
            }
        }
    }
}
