package unnamed

import retrofit2.Response
import ua.lormelor.common.models.DataResponse
import ua.lormelor.common.models.vod.Collection

/** One page (20 items from offset) of a VOD collection, with its filters; a null filter is left out. */
class SearchCategoryRequest(
    private val repository: FavoritesRepository,
    private val id: Int,
    private val offset: Int,
    private val sort: String?,
    private val order: String?,
    private val genre: String?,
    private val country: String?,
    private val year: String?,
    private val audio: String?,
    private val subtitle: String?,
    private val typhlo: Int?,
    private val sign: Int?,
) : suspend () -> Response<DataResponse<Collection>> {

    override suspend fun invoke(): Response<DataResponse<Collection>> =
        repository.vodApi.getCollection2(id, offset, 20, sort, order, genre, country, year, audio, subtitle, typhlo, sign)
}
