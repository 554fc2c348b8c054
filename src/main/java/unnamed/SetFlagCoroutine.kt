package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs [VideoFlowCollector] for the given video on the IO dispatcher.
 */
class SetFlagCoroutine(
    private val repository: VodPlaybackViewModel,
    private val videoId: Long,
    private val enabled: Boolean,
    private val key: String,
) {
    suspend fun run() {
        val inner = VideoFlowCollector(repository, videoId, enabled, key, null, 1)
        // Suspends the caller until the block completes on the IO pool, then resumes on the
        // caller's dispatcher.
        withContext(Dispatchers.IO, inner)
    }
}
