package ua.lormelor.androidtv.modules.profile

import J3.D_2
import J3.y_2
import api.ApiClient
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ua.lormelor.common.RequestResult
import ua.lormelor.common.models.QrCode

/**
 * Builds a body from the QR code's key, then suspends until QrLoginCallback resumes. The result is
 * applied on Main because token handling updates the fragment.
 */
internal suspend fun ProfileLoginFragment.qrLoginRequest(code: QrCode) {
    val body = D_2.Companion.i(code.getKey(), y_2.e.a("text/plain"))
    val result = suspendCoroutine<RequestResult> { continuation ->
        ApiClient.checkQrLogin(60L,code.getCode(), body, QrLoginCallback(continuation))
    }
    withContext(Dispatchers.Main) {
        applyQrLoginResult(result)
    }
}
