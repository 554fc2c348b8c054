/*
 * Wraps VOD list requests in ApiResult.safeCall; each method builds an ApiCallCoroutine for the
 * same vodId, differing only in its final selector argument.
 */
package unnamed

import ua.lormelor.common.models.DataResponse
import ua.lormelor.common.models.vod.Videos

@Suppress("UNCHECKED_CAST")
class VodLoader(private val holder: VideoListRepository, private val vodId: Int) {
	suspend fun loadVariant0(): Any? {
		val api = ApiResult
		return api.safeCall(ApiCallCoroutine(holder.api, vodId, null, 0) as suspend () -> Any?)
	}

	suspend fun loadVariant1(): Any? {
		val api = ApiResult
		return api.safeCall(ApiCallCoroutine(holder.api, vodId, null, 1) as suspend () -> Any?)
	}

	suspend fun loadVariant2(): Any? {
		val api = ApiResult
		return api.safeCall(ApiCallCoroutine(holder.api, vodId, null, 2) as suspend () -> Any?)
	}

	suspend fun loadVariant3(): ApiResult<*> {
		val api = ApiResult
		val purchase = holder.scheduler
		// nothing to filter by: answer with an empty video list without a request
		if (purchase.primaryValue == null && purchase.secondaryValue == null) {
			val response = DataResponse(Videos(0, emptyList(), 0))
			return ApiSuccess(response)
		}
		// Reached when at least one of the two scheduler values is set.
		return api.safeCall(ApiCallCoroutine(holder.api, vodId, null, 3) as suspend () -> Any?)
	}

	/**
	 * Passes selector 3 like loadVariant3 but without the empty-filter shortcut, so it always
	 * sends the request.
	 */
	suspend fun loadVariant4(): Any? {
		val api = ApiResult
		return api.safeCall(ApiCallCoroutine(holder.api, vodId, null, 3) as suspend () -> Any?)
	}
}
