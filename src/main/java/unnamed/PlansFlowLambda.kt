package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow body that loads one promo offer with the bonus applied (BackgroundTaskLambda kind 6, the
 * offer dialog): loading first, then the result of one request.
 */
class PlansFlowLambda(
    private val repository: BonusViewModel,
    private val offerId: Int,
    continuation: Any?,
    kind: Int
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(LoadingState(true))
        when (val result = repository.fetchPromoOffer(offerId)) {
            is ApiSuccess -> collector.emit(LoadSuccess(result.data))
            is ApiFailure -> collector.emit(ErrorResult(result.error, OnceValue(result.error)))
        }
    }
}
