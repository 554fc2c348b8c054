/*
 * Passes a startup popup's id to the nested popup repository. Kind 0 calls closeStartupPopup, and
 * any other kind calls putStartupPopup.
 */
package unnamed

import ua.lormelor.common.models.StartupPopup

class StartupPopupRecorder(
    val kind: Int,
    val repository: ProviderRepository,
    val popup: StartupPopup,
) {
    suspend fun record() {
        val id = popup.id
        when (kind) {
            0 -> repository.startupPopups.repository.closeStartupPopup(id)
            else -> repository.startupPopups.repository.putStartupPopup(id)
        }
    }
}
