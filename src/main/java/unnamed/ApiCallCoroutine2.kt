/*
 * Runs a subscription fetch as a coroutine step chosen by kind. Kind 0 calls fetch on the
 * SubscriptionRepositoryImpl behind the view model, passing uiMode, channelTv and categoryId. Kind
 * 1 runs a fresh kind 0 copy through v61.K with kf0.c, then restarts the view model on ApiSuccess
 * or posts a wrapped ApiError on ApiFailure. The started flag is the only state kept between the
 * first call and a resume. invoke always goes through create, so each run starts with started
 * false and uses the caller's completion.
 */
package unnamed

import ua.lormelor.common.models.ApiError

// kind 0 fetches from the repository, kind 1 runs kind 0 on the IO dispatcher and handles the result
class ApiCallCoroutine2(
    val repository: SubscriptionViewModel,
    val uiMode: Int,
    val channelTv: Boolean,
    val categoryId: String?,
    completion: y60?,
    val kind: Byte
) : dq3(2, completion), m41 {
    /**
     * Set just before the suspending call, so a resume re-enters invokeSuspend with true and
     * treats the incoming value as the finished result instead of starting the call again.
     */
    var started = false

    /**
     * The value argument is ignored. Every field is copied and only the completion changes, and
     * any non-zero kind is copied as kind 1.
     */
    override fun create(value: Any?, completion: y60?): y60 {
        when (kind.toInt()) {
            0 -> {
                val category = categoryId
                return ApiCallCoroutine2(repository, uiMode, channelTv, category, completion, 0)
            }
            else -> {
                val category = categoryId
                return ApiCallCoroutine2(repository, uiMode, channelTv, category, completion, 1)
            }
        }
    }

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val unit = Unit
        val coroutineScope = scope as u70?
        val completion = continuation as y60?
        when (kind.toInt()) {
            0 -> return (create(coroutineScope, completion) as ApiCallCoroutine2).invokeSuspend(unit)
            else -> return (create(coroutineScope, completion) as ApiCallCoroutine2).invokeSuspend(unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        var value = result
        val suspended: Any = v70.COROUTINE_SUSPENDED
        when (kind.toInt()) {
            0 -> {
                val wasStarted = started
                if (wasStarted) {
                    if (wasStarted) {
                        bh4.F(value)
                    } else {
                        CoroutineState.fail("call to 'resume' before 'invoke' with coroutine")
                        value = null
                    }
                } else {
                    bh4.F(value)
                    val source = repository.repository
                    started = true
                    // Passing this as continuation lets a suspended fetch resume this object,
                    // which then returns the incoming value unchanged.
                    value = (source as SubscriptionRepositoryImpl).fetch(uiMode, channelTv, categoryId, this)
                    if (value === suspended) {
                        value = suspended
                    }
                }
                return value
            }
            else -> {
                val wasStarted = started
                if (wasStarted) {
                    if (!wasStarted) {
                        CoroutineState.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    bh4.F(value)
                } else {
                    bh4.F(value)
                    val dispatcher = kf0.c
                    // A fresh kind 0 copy with a null completion, so the fetch step keeps its own
                    // started flag apart from this handling step.
                    val call = ApiCallCoroutine2(repository, uiMode, channelTv, categoryId, null, 0)
                    started = true
                    value = v61.K(dispatcher, call, this)
                    if (value === suspended) {
                        return suspended
                    }
                }
                // Reached either directly or on resume. A null result is neither ApiSuccess nor
                // ApiFailure, so it ends in the no-when-branch error.
                val apiResult = value as ApiResult?
                if (apiResult is ApiSuccess) {
                    repository.restart()
                } else {
                    if (apiResult !is ApiFailure) {
                        Errors.throwNoWhenBranch()
                        return null
                    }
                    // The error is wrapped alone as the loader event, then paired with the raw
                    // error by j14, and that pair is wrapped again before state.j receives it.
                    val state = repository.userState.value as g82
                    val error: ApiError = apiResult.error
                    val loaderEvent = ErrorWrapper(error)
                    val errorPair = j14(error, loaderEvent)
                    state.j(ErrorWrapper(errorPair))
                }
                return Unit
            }
        }
    }
}
