package unnamed

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope

/** SubscriptionViewModel.refreshHistory: loads the bonus actions into historyFlow (LoadSuccess with the list, or ErrorResult). */
class BonusActionsTask(private val vm: SubscriptionViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = vm.historyFlow.value as MutableLiveData<Any?>
        state.value = when (val result = (vm.repository as BonusViewModel).fetchBonusSettings()) {
            is ApiSuccess -> LoadSuccess(result.data)
            is ApiFailure -> ErrorResult(result.error, OnceValue(result.error))
        }
    }
}
