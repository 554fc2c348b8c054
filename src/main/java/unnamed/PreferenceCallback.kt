package unnamed

import android.content.SharedPreferences
import kotlin.coroutines.Continuation
import ua.lormelor.common.models.plans.OrderResponse

/**
 * CardPaymentFlow's order for a subscription change (kind 27): the new order's id is kept under [key]
 * so a second try pays the same order, then the load resumes as OutcomeCallback's order id.
 */
class PreferenceCallback(
    private val preferences: SharedPreferences,
    private val key: String,
    cont: Continuation<ErrorBase>,
    kind: Int
) : retrofit2.Callback<OrderResponse> {
    private val result = OutcomeCallback<OrderResponse>(cont, if (kind == 27) 18 else kind)

    override fun onResponse(call: retrofit2.Call<OrderResponse>, response: retrofit2.Response<OrderResponse>) {
        response.body()?.takeIf { response.isSuccessful }?.let { preferences.edit().putInt(key, it.orderId).commit() }
        result.onResponse(call, response)
    }

    override fun onFailure(call: retrofit2.Call<OrderResponse>, t: Throwable) = result.onFailure(call, t)
}
