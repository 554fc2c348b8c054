package unnamed

import androidx.lifecycle.MutableLiveData
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * SubscriptionViewModel.payPromoBonus's task (kind 1): pays the promo bonus price [id] with the card [value] chosen in the
 * promo bonus dialog (MultiRoleHandler type 7), with bonuses when [flag] is set, and posts the result once to
 * historyFlow.
 */
class SubscriptionIdFlagTask(
    private val vm: SubscriptionViewModel,
    private val id: Int,
    private val flag: Boolean,
    private val value: String?,
    completion: Continuation<Unit>?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = vm.repository.payWithOrder(id, flag, value)
        (vm.historyFlow.value as MutableLiveData<Any?>).value = OnceValue(when (result) {
            is ApiSuccess -> LoadSuccess(result.data)
            is ApiFailure -> ErrorResult(result.error, OnceValue(result.error))
        })
    }
}
