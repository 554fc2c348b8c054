/*
 * Bridges the callback-based QR code call into a coroutine: it suspends until QrCodeCallback
 * resumes, then applies the result on the main dispatcher, since the handler touches the
 * fragment's UI.
 */
package ua.lormelor.androidtv.modules.profile

import api.ApiClient
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ua.lormelor.common.RequestResult

internal suspend fun ProfileLoginFragment.requestQrCode() {
    val codeResult = suspendCoroutine<RequestResult> { continuation ->
        ApiClient.getQrCode(QrCodeCallback(continuation))
    }
    withContext(Dispatchers.Main) {
        applyLoginCode(codeResult)
    }
}
