package unnamed

import ua.lormelor.common.models.DataResponse
import ua.lormelor.common.models.vod.Video
import ua.lormelor.common.models.vod.Videos

internal class VideoListRepository(
    private val api: VideoApi,
    private val cache: ValueHolder2,
    private val scheduler: UserRepository
) {
    /**
     * Runs the background task on the dispatcher and waits for it to finish.
     */
    suspend fun prefetch() {
        CoroutineLauncher.runOn(
            DispatcherProvider.io,
            SwitchedSuspendLambda(this, null, 5)
        )
    }

    /**
     * Loads the videos of the given page and unwraps the list from the response.
     */
    suspend fun loadVideos(page: Int): ApiResult<List<Video>> {
        val suspendResult = CoroutineLauncher.runOn(
            DispatcherProvider.io,
            VodLoader(this, page, null, 4)
        ) as ApiResult<*>
        // On success, only the Videos list is unwrapped; the cast throws if data is not Videos.
        // Failures are returned unchanged.
        if (suspendResult is ApiSuccess) {
            val dataResponse = suspendResult.value as DataResponse<*>
            val list = (dataResponse.data as Videos).list
            return ApiSuccess(list)
        } else if (suspendResult is ApiFailure) {
            return suspendResult
        } else {
            // Only ApiSuccess and ApiFailure are expected from the loader.
            throw NoWhenBranchMatchedException()
        }
    }
}
