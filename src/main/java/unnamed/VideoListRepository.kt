package unnamed

import androidx.room.util.performSuspending
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ua.lormelor.common.models.DataResponse
import ua.lormelor.common.models.vod.Video
import ua.lormelor.common.models.vod.Videos

class VideoListRepository(
    val api: ScheduleRepository,
    val cache: ValueHolder2,
    val scheduler: UserRepository
) {
    /**
     * Empties the stored VOD modules on the IO dispatcher and waits for it to finish.
     */
    suspend fun prefetch() {
        withContext(Dispatchers.IO) {
            performSuspending(cache.data.database, false, true) { it.prepare("delete from tbl_module").use { query -> query.step() } }
        }
    }

    /**
     * Loads the given page (20 videos) of the continue-watching history and unwraps the list from
     * the response.
     */
    suspend fun loadVideos(page: Int): ApiResult<List<Video>> {
        val suspendResult = withContext(Dispatchers.IO) {
            ApiResult.safeCall { api.vodApi.getHistory("continue", null, page * 20, 20) }
        } as ApiResult<*>
        // On success, only the Videos list is unwrapped; the cast throws if data is not Videos.
        // Failures are returned unchanged.
        if (suspendResult is ApiSuccess) {
            val dataResponse = suspendResult.data as DataResponse<*>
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
