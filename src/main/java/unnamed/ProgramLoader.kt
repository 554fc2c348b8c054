/*
 * Wraps one Retrofit call. load enqueues a CAS play request for url and keeps the Call so that
 * cancel can stop it.
 */
package unnamed

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ua.lormelor.common.models.CasError
import ua.lormelor.common.models.CasResponse

/** Fetches the catchup program's play response (CAS) from url; cancel stops a running request. */
class ProgramLoader(val url: String, val tag: Any?) {
    var call: Call<CasResponse>? = null

    fun load(callback: CasCallback) {
        val request = ApiClient.service.getCasPlay(url)
        // Each load replaces the stored call, so cancel stops only the latest request.
        call = request
        request.enqueue(object : Callback<CasResponse> {
            override fun onResponse(call: Call<CasResponse>, response: Response<CasResponse>) {
                val body = response.body()
                // Only a body with no error succeeds. A missing body, or a body that carries an
                // error, goes to onError with that error or with null.
                if (body != null && body.error == null) callback.onSuccess(body) else callback.onError(body?.error)
            }

            override fun onFailure(call: Call<CasResponse>, t: Throwable) {
                // A cancelled call also ends in onFailure; that case is dropped, so cancel reports
                // nothing to the callback.
                if (!call.isCanceled) callback.onError(null)
            }
        })
    }

    fun cancel() {
        call?.cancel()
    }
}
