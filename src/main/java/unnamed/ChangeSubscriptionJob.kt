package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine

/**
 * Moves subscription [subscriptionId] to the price [priceId]: orders that price, as
 * SubscriptionPaymentViewModel's requestOrder does, and posts the outcome to orderState, which the
 * caller has set to loading.
 */
class ChangeSubscriptionJob(
    private val viewModel: SubscriptionPaymentViewModel,
    private val subscriptionId: Int,
    private val priceId: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        Logger3.d(subscriptionId, priceId)
        viewModel.orderState.postValue(suspendCoroutine { cont ->
            ApiClient.service.putOrder(priceId).enqueue(OutcomeCallback(cont, 18))
        })
    }
}
