package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow body that loads the collection with a slug (ActionSuspendLambda kind 10, a category opened by its
 * slug): loading first, then the result of one request.
 */
class FlowBlockLambda(
    private val viewModel: CategoryViewModel,
    private val slug: String?,
    continuation: Any?,
    kind: Int
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(LoadingState(true))
        when (val result = viewModel.repository.vodApi.fetchCollection(slug ?: "")) {
            is ApiSuccess -> collector.emit(LoadSuccess(result.data))
            is ApiFailure -> collector.emit(ErrorResult(result.error, OnceValue(result.error)))
        }
    }
}
