/*
 * Runs one of two repository loads for an item id inside a coroutine, chosen by the variant byte.
 * Only the person load writes its outcome into the view model's metadata state. Any variant other
 * than 0 takes the person path.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import ua.lormelor.common.models.ApiError

// Variant 0 fetches the item through the item repository; variant 1 fetches the person and publishes the result.
class ItemLoadContinuation(
    val source: VodPlaybackViewModel,
    val itemId: Long,
    completion: Continuation<Unit>?,
    val variant: Byte,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        return when (variant) {
            0.toByte() -> {
                source.vodRepository.fetchVodItem(itemId)
            }
            else -> applyResult(source.vodRepository.fetchPerson(itemId))
        }
    }

    private fun applyResult(result: Any?): Any? {
        // The cast throws ClassCastException if the person fetch returns anything but an
        // ApiResult. A failure stores ErrorResult, with its ApiError also wrapped in OnceValue.
        when (val apiResult = result as ApiResult<*>) {
            is ApiSuccess<*> -> source.metadataState.value.value = LoadSuccess(apiResult.data)
            is ApiFailure -> {
                val apiError: ApiError = apiResult.error
                source.metadataState.value.value = ErrorResult(apiError, OnceValue(apiError))
            }
            else -> throw NoWhenBranchMatchedException()
        }
        // Unit is returned whichever branch ran, so callers get nothing back from the person path.
        return Unit
    }
}
