package ua.lormelor.androidtv.modules.profile

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ua.lormelor.common.models.QrCode

/**
 * Runs qrLoginRequest inside the context returned by Dispatchers.b(), and returns once the request
 * and its result handling finish.
 */
internal suspend fun ProfileLoginFragment.dispatchQrLogin(code: QrCode) {
    withContext(Dispatchers.b()) {
        qrLoginRequest(code)
    }
}
