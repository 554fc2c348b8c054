package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * TvodPricesFragment's order request (ActionDispatcher3 kind 4; kind 1 here): puts the TVOD order
 * for the movie and price and posts the reply to checkoutState, which BuyTvodActivity watches
 * (TvodPurchaseCallback mode 0): the OrderResponse, taken once, or the error.
 */
class TvodRequestBlock(
    private val viewModel: TvodViewModel,
    private val movieId: Long,
    private val priceId: Int,
    completion: Continuation<*>?,
    private val kind: Byte
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = when (val result = ApiResult.safeCall { viewModel.repository.api.putTvodOrder(movieId, priceId) }) {
            is ApiSuccess -> LoadSuccess(OnceValue(result.data))
            is ApiFailure -> ErrorResult(result.error, OnceValue(result.error))
        }
        viewModel.checkoutState.value.postValue(state)
    }
}
