/*
 * Wraps one VOD stream request, by id, quality flag and optional token, as a no-argument suspend
 * function returning the raw Retrofit response.
 */
package unnamed

import retrofit2.Response
import ua.lormelor.common.models.DataResponse
import ua.lormelor.common.models.vod.Stream

internal class VodStreamRequest(
    private val repository: VodRepository,
    private val id: Long,
    private val highQuality: Boolean,
    private val token: String?
) : suspend () -> Response<DataResponse<Stream>> {

    /**
     * The fourth argument is always null.
     */
    override suspend fun invoke(): Response<DataResponse<Stream>> {
        return repository.api.getStream2(id, highQuality, token, null)
    }
}
