package unnamed

import kotlin.coroutines.Continuation
import androidx.paging.PagingData
import kotlinx.coroutines.CoroutineScope
import retrofit2.awaitResponse
import ua.lormelor.common.models.QrCode

/** Suspend blocks of the screens, by kind: 3 asks for PassRecoveryFragment's e-mail reset link; 16 shows a collection's collections; 22 waits for the login chooser's QR code to be confirmed (QrTokenFetcher). */
class SuspendBlock(private val first: Any?, private val second: Any?, completion: Continuation<*>?, private val kind: Byte) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            3 -> {
                // Success closes the recovery dialog; a refused or failed request shows its message under the field.
                val fragment = first as PassRecoveryFragment
                val response = runCatching { ApiClient.service.getEmailPasswordReset(mapOf("email" to second as String)).awaitResponse() }.getOrNull()
                fragment.hideLoading()
                if (response?.isSuccessful == true) fragment.dismiss() else fragment.showError(ApiResult.parseError(response?.errorBody()?.string()).message)
            }
            // The collections of a collection of collections replace the row's placeholders (loadCollectionsPlaceholders).
            16 -> (second as HistoryController).emit(PagingData.from((first as ApiSuccess<*>).data as List<Any>))
            22 -> {
                val fragment = second as SubMenuFragment
                // Cleared once the answer is handled, so the next code shown starts its own wait.
                try { QrTokenFetcher(first as QrCode, fragment).fetch() } finally { (fragment.qrViewModel.value as QrLoginViewModel).activeJob = null }
            }
        }
    }
}
