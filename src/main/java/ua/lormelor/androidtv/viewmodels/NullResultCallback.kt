/*
 * Resumes the waiting coroutine with null whether the call succeeds, returns an error status or
 * fails, so the caller learns only that the request finished.
 */
package ua.lormelor.androidtv.viewmodels

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NullResultCallback(private val continuation: Continuation<Unit?>) : Callback<ResponseBody> {

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        continuation.resume(null)
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        continuation.resume(null)
    }
}
