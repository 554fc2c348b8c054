package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow body of a referrer program's referrals (ActionSuspendLambda kind 3): loading first, then the
 * result of one request.
 */
class ReferrerRequestLambda(
    private val viewModel: SubscriptionViewModel,
    private val programId: Int,
    continuation: Any?,
    kind: Int
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(LoadingState(true))
        when (val result = viewModel.repository.fetchUserReferrals(programId)) {
            is ApiSuccess -> collector.emit(LoadSuccess(result.data))
            is ApiFailure -> collector.emit(ErrorResult(result.error, OnceValue(result.error)))
        }
    }
}
