package unnamed

import java.util.Locale

import ua.lormelor.common.models.CategoryResponse
import ua.lormelor.common.models.DataResponse

@Suppress("UNCHECKED_CAST")
suspend fun fetchCategories(kind: Byte, repository: ChannelRepository): Any? = when (kind.toInt()) {
    0 -> {
        repository.loadTopBanners()
        Unit
    }
    1 -> {
        // getOrNull turns a failed call into null, so an error becomes an empty list and nothing
        // is thrown.
        val response = ApiResult.handler.safeApiCall(RemoteApiCall(repository.remote, null, 0))
            .getOrNull() as DataResponse<*>?
        val categories = response?.data as List<CategoryResponse>? ?: emptyList()
        // Each category object is mutated in place. Every title is set to the same value, taken
        // from r61 for the default locale.
        categories.map { category ->
            val title = r61.r(Locale.getDefault())
            category.title = title
            category
        }
    }
    2 -> {
        val response = ApiResult.handler.safeApiCall(RemoteApiCall(repository.remote, null, 2))
            .getOrNull() as DataResponse<*>?
        response?.data as List<*>? ?: emptyList<Any>()
    }
    3 -> {
        repository.loadPlaylistCollections()
        Unit
    }
    else -> {
        val response = ApiResult.handler.safeApiCall(RemoteApiCall(repository.remote, null, 1))
            .getOrNull() as DataResponse<*>?
        response?.data as List<*>? ?: emptyList<Any>()
    }
}
