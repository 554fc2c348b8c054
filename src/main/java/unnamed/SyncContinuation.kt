package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** MainActivity's sync launch (kind 0): marks the sync as running; MainActivity clears it once launched. */
class SyncContinuation(private val viewModel: SyncViewModel, completion: Continuation<*>?, private val kind: Byte) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.syncing = true
    }
}
