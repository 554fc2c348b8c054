/*
 * Loads startup popups by trying a popup chain first and a single popup second. Each request goes
 * through ApiResult.safeCall on a StartupPopupLoader over the same controller. The first non-null
 * result is returned as ApiSuccess.
 */
package unnamed

import java.util.Objects
import ua.lormelor.common.models.DataResponse
import ua.lormelor.common.models.StartupPopup
import ua.lormelor.common.models.StartupPopupChain

class StartupPopupLoader2(
    val repository: StartupPopupController,
    prefs: PrefsHolder,
) {
    // Prefers the popup chain; falls back to a single popup, then to an empty list.
    suspend fun loadStartupPopups(): ApiResult<List<StartupPopup>> {
        // Mode 0 is read as a DataResponse whose first item is a StartupPopupChain; a mismatch
        // makes these casts throw outside safeCall.
        val chainResult = ApiResult.safeCall { StartupPopupLoader(0, repository).load() }
        Objects.toString(chainResult)
        Logger3.d()
        // A success with no first item, or with null popups, falls through to the single-popup
        // request.
        if (chainResult is ApiSuccess) {
            (((chainResult.data as DataResponse<*>).data as List<*>).firstOrNull() as StartupPopupChain?)?.let { it.popups?.let { popups ->
                return ApiSuccess(popups)
            } }
        }

        val singleResult = ApiResult.safeCall { StartupPopupLoader(1, repository).load() }
        Objects.toString(singleResult)
        Logger3.d()
        if (singleResult is ApiSuccess) {
            (((singleResult.data as DataResponse<*>).data as List<*>).firstOrNull() as StartupPopup?)?.let {
                val list = listOf(it)
                return ApiSuccess(list)
            }
        }
        // Failures of both requests still end here, so callers get an empty ApiSuccess instead of
        // an error.
        return ApiSuccess(emptyList())
    }
}
