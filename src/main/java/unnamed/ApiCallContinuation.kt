/*
 * Runs one step of a view-model request as a restartable coroutine body, and label chooses the
 * step. Labels 2, 3, 5, 9 and 11 call a repository fetch directly. Labels 1 and 7 run a
 * RepositoryTask on kf0.c, and 0 runs a ViewModelTask on a context built with the view model's
 * extraContext. Labels 4, 6, 8, 10 and 12 start a child instance with label 3, 5, 7, 9 or 11 on
 * kf0.c, wait for its ApiResult and post it through postResult to the matching state. The resumed
 * flag lets the same instance be re-entered with the finished result instead of starting the call
 * again.
 */
package unnamed

import ua.lormelor.common.models.ApiError

class ApiCallContinuation(
    val viewModel: ApiViewModel,
    y: y60?,
    val label: Byte,
) : dq3(2, y),
    m41 {
    /**
     * Set just before the call is started, so when invokeSuspend runs again after a suspension
     * this flag skips the call and the incoming result is used as the outcome.
     */
    var resumed: Boolean = false

    override fun create(
        value: Any?,
        continuation: y60,
    ): y60 {
        // The copy keeps viewModel and the label, but any label outside 0..11 becomes 12; for
        // example -1 or 20 lands in the else branch just as 12 does.
        return ApiCallContinuation(viewModel, continuation, if (label in 0..11) label else 12.toByte())
    }

    override fun invoke(
        scope: Any?,
        continuation: Any?,
    ): Any? {
        val coroutineScope = scope as u70
        val cont = continuation as y60
        // A fresh copy runs each time, so resumed starts false and Unit is the initial result.
        return (create(coroutineScope, cont) as ApiCallContinuation).invokeSuspend(Unit)
    }

    /**
     * Each branch first passes result to bh4.F, then either starts its call or, on re-entry, takes
     * result as the outcome; posting branches return the suspension marker until the child's
     * result arrives.
     */
    override fun invokeSuspend(result: Any?): Any? {
        // Suspension marker compared by identity; returning it tells the caller that this body
        // will be resumed later.
        val v: Any = v70.COROUTINE_SUSPENDED
        var outcome: Any? = result
        when (label.toInt()) {
            0 -> {
                bh4.F(result)
                if (!resumed) {
                    val ctx = bh4.v(kf0.c, viewModel.extraContext)
                    val task = ViewModelTask(viewModel, null, 4)
                    resumed = true
                    // If the call suspends, COROUTINE_SUSPENDED goes back to the caller; otherwise
                    // Unit is returned directly.
                    if (v61.K(ctx, task, this) === v) {
                        return v
                    }
                }
                // Reached both on a first run that does not suspend and on resumption, so the
                // task's own result is dropped.
                return Unit
            }

            1, 7 -> {
                bh4.F(result)
                if (!resumed) {
                    val repository = viewModel.repository
                    resumed = true
                    // Whatever v61.K gives back, including the suspension marker, goes straight to
                    // the caller, so the RepositoryTask result becomes the result of this step.
                    outcome = v61.K(kf0.c, RepositoryTask(repository as ApiRepositoryImpl, null, 5), this)
                }
                return outcome
            }

            2 -> {
                bh4.F(result)
                if (!resumed) {
                    val repository = viewModel.repository
                    resumed = true
                    outcome = (repository as ApiRepositoryImpl).fetch(false, this)
                }
                return outcome
            }

            3 -> {
                bh4.F(result)
                if (!resumed) {
                    val repository = viewModel.repository
                    resumed = true
                    outcome = (repository as ApiRepositoryImpl).fetchPrimary(this)
                }
                return outcome
            }

            4 -> {
                bh4.F(result)
                if (!resumed) {
                    // The child uses label 3, the direct fetchPrimary call, so this parent only
                    // adds the dispatch on kf0.c and the posting.
                    val task = ApiCallContinuation(viewModel, null, 3)
                    resumed = true
                    outcome = v61.K(kf0.c, task, this)
                    if (outcome === v) {
                        return v
                    }
                }
                // The outcome is the child's ApiResult, either returned at once or passed in on
                // resumption.
                return postResult(outcome) { viewModel.primaryState() }
            }

            5 -> {
                bh4.F(result)
                if (!resumed) {
                    val repository = viewModel.repository
                    resumed = true
                    outcome = (repository as ApiRepositoryImpl).fetchSecondary(this)
                }
                return outcome
            }

            6 -> {
                bh4.F(result)
                if (!resumed) {
                    val task = ApiCallContinuation(viewModel, null, 5)
                    resumed = true
                    outcome = v61.K(kf0.c, task, this)
                    if (outcome === v) {
                        return v
                    }
                }
                return postResult(outcome) { viewModel.secondaryState() }
            }

            8 -> {
                bh4.F(result)
                if (!resumed) {
                    // Label 7 runs RepositoryTask rather than a plain fetch, so the tertiary state
                    // receives that task's result.
                    val task = ApiCallContinuation(viewModel, null, 7)
                    resumed = true
                    outcome = v61.K(kf0.c, task, this)
                    if (outcome === v) {
                        return v
                    }
                }
                return postResult(outcome) { viewModel.tertiaryState() }
            }

            9 -> {
                bh4.F(result)
                if (!resumed) {
                    val repository = viewModel.repository
                    resumed = true
                    outcome = (repository as ApiRepositoryImpl).fetchLazyState(this)
                }
                return outcome
            }

            10 -> {
                // Only the holder is read here; its value is read inside the lambda after the
                // child has finished, and that value must be a g82.
                val lazyState = viewModel.lazyState
                bh4.F(result)
                if (!resumed) {
                    val task = ApiCallContinuation(viewModel, null, 9)
                    resumed = true
                    outcome = v61.K(kf0.c, task, this)
                    if (outcome === v) {
                        return v
                    }
                }
                return postResult(outcome) { lazyState.value as g82 }
            }

            11 -> {
                bh4.F(result)
                if (!resumed) {
                    val repository = viewModel.repository
                    resumed = true
                    outcome = (repository as ApiRepositoryImpl).fetchExtra(this)
                }
                return outcome
            }

            else -> {
                // Covers 12 and any out-of-range label given directly to the constructor.
                bh4.F(result)
                if (!resumed) {
                    val task = ApiCallContinuation(viewModel, null, 11)
                    resumed = true
                    outcome = v61.K(kf0.c, task, this)
                    if (outcome === v) {
                        return v
                    }
                }
                return postResult(outcome) { viewModel.extraState() }
            }
        }
    }

    // Posts a success or error state for the finished request to the live data supplied by state.
    private fun postResult(
        result: Any?,
        state: () -> g82,
    ): Any? {
        // A null or non-ApiResult outcome makes this cast throw.
        val response = result as ApiResult

        if (response is ApiSuccess<*>) {
            val g = state()
            val data = response.data
            g.j(SuccessState(data))
        } else if (response is ApiFailure) {
            val g = state()
            val b: ApiError = response.error
            g.j(ErrorState(b, ApiErrorWrapper(b)))
        } else {
            // For an ApiResult that is neither a success nor a failure, nothing is posted and null
            // is returned instead of Unit.
            hg1.u()
            return null
        }

        return Unit
    }
}
