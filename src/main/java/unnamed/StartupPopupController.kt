/*
 * Forwards startup popup put and close requests for a popup id directly to the Api.
 */
package unnamed

import ua.lormelor.common.remote.Api

class StartupPopupController(
    val api: Api
) {

    suspend fun putStartupPopup(popupId: Int) {
        api.putStartupPopup(popupId)
    }

    suspend fun closeStartupPopup(popupId: Int) {
        api.closeStartupPopup(popupId)
    }
}
