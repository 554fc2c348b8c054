package unnamed

import kotlin.coroutines.suspendCoroutine

/**
 * Requests the cost calculation from the API and stores the result in
 * [SubscriptionRepository.orderState].
 */
class CostFetcher(
    private val repository: SubscriptionRepository,
    private val width: Int,
    private val height: Int,
) {
    suspend fun fetch() {
        // fetch stays suspended until the callback resumes cont; if it never does, nothing is
        // stored.
        val state = suspendCoroutine<OrderCost> { cont ->
            val call = ApiClient.api.getCostCalculation(width, height)
            val cb = CostCallback(cont, 17)
            call.enqueue(cb)
        }
        repository.orderState.j(state)
    }
}
