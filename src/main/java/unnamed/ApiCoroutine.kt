/*
 * Runs one Api call as a suspending no-argument function. It reads the Api from the holder on each
 * invocation and picks the call by caseIndex: values 0 to 8 select fixed calls, and any other
 * value gets the user referrer programs.
 */
package unnamed

import ua.lormelor.common.remote.Api

class ApiCoroutine(private val holder: ChildFocusListener, private val caseIndex: Byte) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val api = holder.api as Api
        return when (caseIndex) {
            0.toByte() -> api.getBonusActions()
            1.toByte() -> api.getBonusReport()
            2.toByte() -> api.getPaymentCards()
            3.toByte() -> api.getPromoOffers()
            4.toByte() -> api.getPromoPlans()
            5.toByte() -> api.getPromotions()
            6.toByte() -> api.getReferrals()
            7.toByte() -> api.getReffererCode()
            8.toByte() -> api.getUserOffersOrders()
            else -> api.getUserReferrerPrograms()
        }
    }
}
