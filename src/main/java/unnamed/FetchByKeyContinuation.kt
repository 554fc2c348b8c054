/*
 * Fetches data by key and publishes the wrapped result into the view model's result data.
 */
package unnamed

suspend fun fetchByKey(viewModel: AuthViewModel, key: String): LoadResult {
    val fetcher = viewModel.fetcher
    return when (val result = fetcher.fetch(key)) {
        is ApiSuccess -> LoadSuccess(result.data)
        is ApiFailure -> {
            val err = result.error
            // The error is kept both raw and wrapped in OnceValue.
            ErrorResult(err, OnceValue(err))
        }
    }
}

suspend fun refreshByKey(viewModel: AuthViewModel, key: String) {
    val result = v61.K(kf0.c) { fetchByKey(viewModel, key) }
    // The timestamp is set after every fetch, whether it succeeded or failed.
    viewModel.lastUpdateTime = System.currentTimeMillis()
    viewModel.resultData().j(result)
}
