package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import ua.lormelor.common.models.ApiError

// Variant 0 fetches the item through the item repository; variant 1 fetches it and publishes the result.
class ItemLoadContinuation(
    val source: VodPlaybackViewModel,
    val itemId: Long,
    completion: Continuation2<Unit>?,
    val variant: Byte,
) : LambdaContinuation(2, completion), Invokable2<CoroutineScope, Continuation2<Unit>, Any?> {

    /**
     * Tells the first run apart from a resume; on a resume the result handed in is the outcome of
     * the fetch.
     */
    var started: Boolean = false

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation2<*>): Continuation2<*> {
        return when (variant) {
            // The copy keeps the variant, so it runs the same branch, and it starts with started
            // set to false.
            0.toByte() -> ItemLoadContinuation(source, itemId, completion as Continuation2<Unit>, 0)
            else -> ItemLoadContinuation(source, itemId, completion as Continuation2<Unit>, 1)
        }
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation2<Unit>): Any? {
        // Every call runs a fresh instance from the start.
        return (create(scope, completion) as ItemLoadContinuation).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        return when (variant) {
            0.toByte() -> {
                if (started) {
                    result
                } else {
                    started = true
                    val repository = source.itemRepository as ItemRepositoryImpl
                    repository.remote.fetchItem(repository.local.currentValue(), itemId, this)
                }
            }
            else -> {
                if (!started) {
                    started = true
                    val fetched = source.vodRepository.fetchVodItem(itemId, this)
                    // If the fetch suspends, this call ends here and the resume comes back through
                    // applyResult(result).
                    if (fetched === COROUTINE_SUSPENDED) return fetched
                    return applyResult(fetched)
                }
                applyResult(result)
            }
        }
    }

    private fun applyResult(result: Any?): Any? {
        // A result that is neither ApiSuccess nor ApiFailure throws.
        when (val apiResult = result as ApiResult<*>) {
            is ApiSuccess<*> -> source.metadataState.value = LoadSuccess(apiResult.data)
            is ApiFailure -> {
                val apiError: ApiError = apiResult.error
                source.metadataState.value = ErrorResult(apiError, ErrorWrapper(apiError))
            }
            else -> throw NoWhenBranchMatchedException()
        }
        return Unit
    }
}
