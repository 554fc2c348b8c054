/*
 * Out of the build (README, "Files not in the build"): branches of the R8-merged group unnamed.ProfileApiRequest that no
 * code constructs and that name classes absent from this tree, moved here verbatim from its switch.
 */
package unnamed.unbuilt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.ErrorResult as ErrorState
import unnamed.LoadSuccess as SuccessState
import unnamed.OnceValue as Event
class ProfileApiRequest { fun run(kind: Int) { when (kind) {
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
} } }
