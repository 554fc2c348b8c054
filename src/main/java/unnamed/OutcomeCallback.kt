package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ua.lormelor.common.models.IpayPayResponse
import ua.lormelor.common.models.PaymentCardResponse
import ua.lormelor.common.models.plans.OrderResponse

/**
 * Resumes a load with the answer of one Call: kind 16 a card list, 15/18 an order id, 1 the iPay
 * payment's answer, 19 a card payment that went through (no body), 2 (OTP) the body, 13/14 (deletes,
 * no body) null, as PlanLoadedState; a failed answer (with the server's message) or transport error
 * as ErrorState.
 */
class OutcomeCallback<T>(private val cont: Continuation<ErrorBase>, private val kind: Int) : Callback<T> {
    override fun onResponse(call: Call<T>, response: Response<T>) {
        val body = response.body()
        if (!response.isSuccessful || body == null && kind in 15..18) {
            cont.resume(ErrorState(response.code(), fromResponse(response).message.ifEmpty { response.message() }))
            return
        }
        cont.resume(PlanLoadedState(when (kind) {
            16 -> (body as PaymentCardResponse).data
            15, 18 -> (body as OrderResponse).orderId
            1 -> (body as IpayPayResponse).data
            19 -> PurchaseDoneState
            else -> body
        }))
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        cont.resume(ErrorState(0, t.message ?: ""))
    }
}
