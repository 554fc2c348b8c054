/*
 * Requests an order for a price through SubscriptionRepository.requestOrder and posts the outcome
 * to priceState. A loaded order id goes into ResultOkA when flag is set, otherwise into ResultOkB,
 * inside a loaded state; a loaded 7 with flag false posts a loaded ResultOkB(7). Loading and error
 * states are posted unchanged, and any other state type throws.
 */
package unnamed

import ua.lormelor.common.models.plans.Price

internal class PaymentResultSuspend(
    private val service: SubscriptionRepository,
    private val price: Price,
    private val flag: Boolean
) : suspend (LaunchScope) -> Unit {

    override suspend fun invoke(
        coroutineScope: LaunchScope
    ) {
        val liveData = service.priceState
        val priceState = SubscriptionRepository.requestOrder(price)
        
        if (priceState is PlanLoadedState) {
            AppLog.tree.debug()
            val orderId = (priceState.value as Number).toInt()
            val orderResultState: FocusListener = if (flag) {
                ResultOkA(orderId)
            } else {
                ResultOkB(orderId)
            }
            liveData.setState(
                PlanLoadedState(
                    orderResultState
                )
            )
            return
        }
        
        if (priceState is LoadingState2) {
            liveData.setState(priceState)
            return
        }
        
        if (priceState is ErrorState) {
            liveData.setState(priceState)
            return
        }
        
        throw NoWhenBranchMatchedException()
    }
}
