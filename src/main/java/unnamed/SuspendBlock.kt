package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import ua.lormelor.common.models.QrCode

/** Suspend blocks of the screens, by kind: 22 waits for the login chooser's QR code to be confirmed (QrTokenFetcher). */
class SuspendBlock(private val first: Any?, private val second: Any?, completion: Continuation<*>?, private val kind: Byte) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            22 -> {
                val fragment = second as SubMenuFragment
                // Cleared once the answer is handled, so the next code shown starts its own wait.
                try { QrTokenFetcher(first as QrCode, fragment).fetch() } finally { (fragment.qrViewModel.value as QrLoginViewModel).activeJob = null }
            }
        }
    }
}
