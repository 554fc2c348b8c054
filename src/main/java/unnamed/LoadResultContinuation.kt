/*
 * Fetches remote data for a program through safeApiCall and publishes the success or error into
 * the request's state.
 */
package unnamed

suspend fun fetchResult(request: LoadRequest, programId: Long, retries: Int): ApiResult<*> {
    return ApiResult.safeApiCall(RemoteFetchBlock(request.repository.settings, programId, retries, null))
}

suspend fun loadAndPublish(request: LoadRequest, programId: Long, retries: Int) {
    val result = v61.K(kf0.c) { fetchResult(request, programId, retries) }
    when (result) {
        is ApiSuccess -> request.state.value.j(LoadSuccess(OnceValue(result.data)))
        is ApiFailure -> {
            val err = result.error
            request.state.value.j(ErrorResult(err, OnceValue(err)))
        }
    }
}
