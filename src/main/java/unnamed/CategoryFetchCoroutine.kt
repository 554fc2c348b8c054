/*
 * Runs one of five category loads on a ChannelRepository, chosen by kind. Kinds 0 and 3 start
 * repository loads and return Unit. The other kinds fetch content through ApiResult.safeCall and
 * return the data list from the response, or an empty list when the call fails or the data is
 * null.
 */
package unnamed

import java.util.Locale
import retrofit2.Response

import ua.lormelor.common.models.CategoryResponse
import ua.lormelor.common.models.DataResponse

@Suppress("UNCHECKED_CAST")
suspend fun fetchCategories(kind: Byte, repository: ChannelRepository): Any? = when (kind.toInt()) {
    0 -> {
        repository.loadTopBanners()
        Unit
    }
    1 -> {
        // getOrNull gives null on failure, and the ?: below turns both that and missing data into
        // an empty list.
        val response = ApiResult.safeCall { fetchContent(repository.apiService, 0) as Response<*> }
            .getOrNull() as DataResponse<*>?
        val categories = response?.data as List<CategoryResponse>? ?: emptyList()
        // Each category object is mutated in place. Every title is set to the same value, the
        // language of the default locale.
        categories.map { category ->
            val title = Locale.getDefault().language
            category.title = title
            category
        }
    }
    2 -> {
        val response = ApiResult.safeCall { fetchContent(repository.apiService, 2) as Response<*> }
            .getOrNull() as DataResponse<*>?
        response?.data as List<*>? ?: emptyList<Any>()
    }
    3 -> {
        repository.loadPlaylistCollections()
        Unit
    }
    else -> {
        val response = ApiResult.safeCall { fetchContent(repository.apiService, 1) as Response<*> }
            .getOrNull() as DataResponse<*>?
        response?.data as List<*>? ?: emptyList<Any>()
    }
}
