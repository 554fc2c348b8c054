/*
 * Fetches startup popup data through the controller's api. Kind 0 requests the popup chains, and
 * any other kind requests a single startup popup.
 */
package unnamed

import retrofit2.Response

class StartupPopupLoader(
    val kind: Int,
    val source: StartupPopupController,
) {
    suspend fun load(): Response<*> = when (kind) {
        0 -> source.api.getStartupPopupsChains()
        else -> source.api.getStartupPopup()
    }
}
