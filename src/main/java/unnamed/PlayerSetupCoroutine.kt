/*
 * Builds a PlayerSetupState from the repository, the preview and live flags and the setup callback
 * on the given dispatcher, and returns it to the suspended caller.
 */
package unnamed

import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

internal suspend fun setupPlayer(
    dispatcher: CoroutineContext,
    repository: PlayerRepository,
    isPreview: Boolean,
    isLive: Boolean,
    callback: suspend PlayerSetupCallback.() -> Unit
): PlayerSetupState =
    withContext(dispatcher) {
        PlayerSetupState(
            repository,
            isPreview,
            isLive,
            callback
        )
    }
