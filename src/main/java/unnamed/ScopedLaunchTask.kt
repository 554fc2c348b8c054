/*
 * Runs one SubscriptionPaymentViewModel operation on the IO dispatcher. kind 0 loads the acquiring
 * link, and any other value subscribes to payment updates.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ScopedLaunchTask(
    private val owner: SubscriptionPaymentViewModel,
    private val kind: Byte
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0.toByte() -> withContext(Dispatchers.IO) {
                owner.loadAcquiringLink()
            }
            else -> withContext(Dispatchers.IO) {
                owner.repositoryProvider.StrimPayment.subscribeToUpdates()
            }
        }
    }
}
