/*
 * Pays for a price with a saved card and reports outcomes through the payment view model's
 * priceState LiveData. Portmone cards first get an order id: a new card order, or, when there is a
 * subscription, an id cached in preferences or a new subscription order. The flow then pays that
 * order and, on success, drops the cached id and reloads the plan. iPay cards create a payment
 * through the view model, fetch its iPay record and post a done, token or URL state. Failure and
 * loading states from any step are posted unchanged and end the flow.
 */
package unnamed

import android.content.Context
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import ua.lormelor.common.models.IpayPay
import ua.lormelor.common.models.PaymentCard
import ua.lormelor.common.models.plans.Price
import ua.lormelor.common.models.plans.Subscription
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope as LaunchScope
import unnamed.ErrorBase as PlanUiState
import unnamed.ErrorWithCodeState as SubscriptionsFragment6
import unnamed.LoadingState as LoadingState2
import unnamed.OutcomeCallback as ResultCallback
import unnamed.PurchaseDoneState as SubscriptionsFragment8
import unnamed.ResetState as SubscriptionsFragment9
import unnamed.SubscriptionPaymentViewModel as SubscriptionRepository
import unnamed.UrlState as SubscriptionsFragment7

// The names this flow calls, on the payment view model and the API client that stand for them.
private val ApiClient.api get() = ApiClient.service
/**
 * Unwraps a loaded state's payload; callers cast it to Number for order ids or to IpayPay.
 */
private val PlanLoadedState.value get() = data
/**
 * Uses postValue, so a state can be set from whatever thread a callback resumes on; LiveData
 * delivers only the latest of several values posted before the main thread handles them, so
 * observers may miss an intermediate state.
 */
private fun MutableLiveData<PlanUiState>.setState(state: PlanUiState) = postValue(state)
/** After a payment the plans load again with their subscriptions, for the plan on screen. */
private fun SubscriptionRepository.refresh(mask: Int) = refreshPlan(selectedPlanId)

/**
 * Implemented as a suspending function of a coroutine scope so a launcher can run it; the scope
 * argument is never used.
 */
internal class CardPaymentFlow(
    private val card: PaymentCard,
    private val subscription: Subscription?,
    private val service: SubscriptionRepository,
    private val price: Price,
    private val context: Context
) : suspend (LaunchScope) -> Unit {
    override suspend fun invoke(coroutineScope: LaunchScope) {
        val liveData = service.priceState
        when (card.type) {
            PaymentCard.CardType.PORTMONE -> {
                // The continuation is handed to the enqueued callback, and the coroutine stays
                // suspended without blocking a thread until that continuation is resumed.
                val priceState: PlanUiState = if (subscription == null) {
                    suspendCoroutine<PlanUiState> { continuation ->
                        ApiClient.api.putCardOrder(price.id, card.alias)
                            .enqueue(ResultCallback(continuation, 15))
                    }
                } else {
                    // reuse the order id saved for this subscription, otherwise create a new order
                    suspendCoroutine<PlanUiState> { continuation ->
                        val sharedPreferences = PreferenceUtils.getPreferences(context)
                        val orderKey = service.buildPaymentKey(subscription, price, card)
                        // -1 marks a missing key, and any stored id of 0 or more is reused without
                        // a network call: a stored 42 resumes at once with a loaded 42, while a
                        // stored 0 leads to the reset state below.
                        val savedOrderId = sharedPreferences.getInt(orderKey, -1)
                        if (savedOrderId >= 0) {
                            continuation.resume(PlanLoadedState(savedOrderId))
                        } else {
                            ApiClient.api.putSubscriptionOrder(subscription.id, price.id, card.alias)
                                .enqueue(PreferenceCallback(sharedPreferences, orderKey, continuation, 27))
                        }
                    }
                }
                if (priceState is PlanLoadedState) {
                    // The payload must be a Number or the cast throws ClassCastException; an id of
                    // 0 posts the reset state and skips payWithCard.
                    val orderId = (priceState.value as Number).toInt()
                    if (orderId == 0) {
                        liveData.setState(PlanLoadedState(SubscriptionsFragment9))
                        return
                    }
                    val cardPayResult = suspendCoroutine<PlanUiState> { continuation ->
                        ApiClient.api.payWithCard(orderId, card.alias)
                            .enqueue(ResultCallback(continuation, 19))
                    }
                    // The payment result is posted whatever its type, before the success-only
                    // steps below run.
                    liveData.setState(cardPayResult)
                    if (cardPayResult is PlanLoadedState) {
                        if (subscription != null) {
                            val sharedPreferences = PreferenceUtils.getPreferences(context)
                            val orderKey = service.buildPaymentKey(subscription, price, card)
                            // commit writes synchronously; once the key is removed, the next
                            // lookup under it finds -1 and a new subscription order is requested.
                            sharedPreferences.edit().remove(orderKey).commit()
                        }
                        service.refresh(18)
                    }
                    return
                }
                if (priceState is ErrorState) {
                    liveData.setState(priceState)
                    return
                }
                if (priceState is LoadingState2) {
                    liveData.setState(priceState)
                    return
                }
                // Reached only when the state is not loaded, error or loading.
                throw NoWhenBranchMatchedException()
            }
            PaymentCard.CardType.IPAY -> {
                // Here the order comes from the view model's createPayment rather than from a
                // direct API call.
                val servicePlanState = service.createPayment(price)
                if (servicePlanState is PlanLoadedState) {
                    val orderId = (servicePlanState.value as Number).toInt()
                    val ipayOrderState = suspendCoroutine<PlanUiState> { continuation ->
                        ApiClient.api.getIpayPay(orderId, card.alias)
                            .enqueue(ResultCallback(continuation, 1))
                    }
                    if (ipayOrderState is PlanLoadedState) {
                        val ipayOrder = ipayOrderState.value as IpayPay
                        // A status of "5" is handled before token and URL: the plan is reloaded
                        // and the purchase-done state is posted.
                        if (ipayOrder.status == "5") {
                            service.refresh(18)
                            liveData.setState(PlanLoadedState(SubscriptionsFragment8))
                            return
                        }
                        // The token is checked first, so a record with both a token and a URL
                        // yields the token state; both states carry the order id from
                        // createPayment, not one from the iPay record.
                        if (!ipayOrder.token.isNullOrEmpty()) {
                            liveData.setState(
                                PlanLoadedState(
                                    SubscriptionsFragment6(
                                        (servicePlanState.value as Number).toInt(),
                                        ipayOrder.token!!
                                    )
                                )
                            )
                            return
                        } else if (!ipayOrder.url.isNullOrEmpty()) {
                            liveData.setState(
                                PlanLoadedState(
                                    SubscriptionsFragment7(
                                        (servicePlanState.value as Number).toInt(),
                                        ipayOrder.url!!
                                    )
                                )
                            )
                            return
                        } else {
                            // When neither a token nor a URL is present, an ErrorState with code 0
                            // is posted.
                            liveData.setState(ErrorState(0, "No token, no url"))
                            return
                        }
                    } else if (ipayOrderState is ErrorState) {
                        liveData.setState(ipayOrderState)
                        return
                    } else if (ipayOrderState is LoadingState2) {
                        liveData.setState(ipayOrderState)
                        return
                    } else {
                        throw NoWhenBranchMatchedException()
                    }
                } else if (servicePlanState is ErrorState) {
                    liveData.setState(servicePlanState)
                    return
                } else if (servicePlanState is LoadingState2) {
                    liveData.setState(servicePlanState)
                    return
                } else {
                    throw NoWhenBranchMatchedException()
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
