package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.ErrorResult as ErrorState
import unnamed.LoadSuccess as SuccessState
import unnamed.OnceValue as Event

class ProfileApiRequest(
    val viewModel: SubscriptionViewModel,
    val profileId: Int,
    completion: Any?,
    val kind: Byte,
) : suspend (CoroutineScope) -> Any {
    /**
     * Most kinds return the repository result directly; kind 2 instead publishes it to
     * resultEvents and returns Unit.
     */
    override suspend fun invoke(scope: CoroutineScope): Any = when (kind.toInt()) {
        0 -> (viewModel.repository as BonusViewModel).loadItem(profileId)
        1 -> (viewModel.repository as BonusViewModel).loadResult(profileId, null)
        2 -> {
            // The load runs on the IO dispatcher; the events are set back on the caller's context.
            val result = withContext(Dispatchers.IO) {
                (viewModel.repository as BonusViewModel).loadResult(profileId, null)
            }
            when (result) {
                is ApiSuccess<*> -> viewModel.resultEvents.setValue(Event(SuccessState(result.data)))
                is ApiFailure -> {
                    val error = result.error
                    // The error goes both into the state and into its own separate Event.
                    viewModel.resultEvents.setValue(Event(ErrorState(error, Event(error))))
                }
            }
            Unit
        }
        3 -> (viewModel.repository as BonusViewModel).updateItem(profileId)
        else -> (viewModel.repository as BonusViewModel).dataSource.submit(profileId)
    }
}
