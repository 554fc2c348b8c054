package unnamed

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope

/**
 * A promo bonus price's purchase, by kind: 0 (SubscriptionViewModel.select) makes the price's order and posts its id to
 * cancelFlow, where PromoBonusPurchaseHandler turns it into the payment URL; 1 (PromoBonusPurchaseAction) pays the order
 * with bonuses and posts the result to promoFlow.
 */
class PromoPriceTask(private val vm: SubscriptionViewModel, private val priceId: Int, private val kind: Byte) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = (if (kind.toInt() == 0) vm.cancelFlow.value else vm.promoFlow.value) as MutableLiveData<Any?>
        val result = if (kind.toInt() == 0) vm.repository.fetchOrderId(priceId, null) else vm.repository.payWithOrder(priceId, true, null)
        state.value = OnceValue(when (result) {
            is ApiSuccess -> LoadSuccess(result.data)
            is ApiFailure -> ErrorResult(result.error, OnceValue(result.error))
        })
    }
}
