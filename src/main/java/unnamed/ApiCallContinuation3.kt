/*
 * Makes a suspending call on the holder's api with id: kind 0 deletes a subscription, any other
 * kind puts an order.
 */
package unnamed

import ua.lormelor.common.remote.Api

class ApiCallContinuation3(
    val holder: BillingRepository,
    val id: Int,
    val kind: Byte
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val api: Api = this.holder.api
        return when (this.kind.toInt()) {
            0 -> api.delSubscription(this.id)
            else -> api.putOrder(this.id)
        }
    }
}
