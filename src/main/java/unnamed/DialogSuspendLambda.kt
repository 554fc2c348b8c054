package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Kind 1 (ProgramDetailDialogFragment.onViewCreated): loads the programme's details into the dialog. */
class DialogSuspendLambda(
    val fragment: ProgramDetailDialogFragment,
    completion: Continuation<*>?,
    val kind: Byte
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ProgramInfoLoader(fragment).load()
    }
}
