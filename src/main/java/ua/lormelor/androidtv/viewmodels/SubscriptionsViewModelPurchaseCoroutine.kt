/*
 * Runs one purchase with the chosen card and reports each outcome as an ApiResult through
 * getPaymentStatus(). A Portmone card obtains an order id, either from a new card payment or from
 * a cached order for an existing subscription, and then binds the card to that order. An iPay card
 * gets an order id from a price check, then verifies it with the card alias. The verifier's
 * response decides whether the payment is complete or needs a token or URL step. Card types other
 * than these two do nothing.
 */
package ua.lormelor.androidtv.viewmodels

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import payments.IpayOtpVerifier
import preferences.PreferenceStore
import ua.lormelor.common.ApiResult
import ua.lormelor.common.models.PaymentCard
import ua.lormelor.common.models.plans.Price
import ua.lormelor.common.models.plans.Subscription

/**
 * Background task for purchasing a subscription: depending on the selected payment card it either
 * creates an order and binds the Portmone card to it, or pays through iPay.
 */
internal class SubscriptionsViewModelPurchaseCoroutine(
    private val card: PaymentCard,
    private val subscription: Subscription?,
    private val model: SubscriptionsViewModel,
    private val price: Price,
    private val context: Context
) {
    suspend fun invokeWithScope(scope: CoroutineScope) {
        when (card.type) {
            // A null subscription means a new card payment through payByCard; otherwise the order
            // id comes from getCachedOrderId for that subscription, price and card.
            PaymentCard.CardType.PORTMONE -> {
                val orderResult = if (subscription == null)
                    model.payByCard(price, card) else
                    model.getCachedOrderId(context, subscription, price, card)
                // Only error and exception results are reported here; any other non-success
                // variant ends the purchase without reporting anything.
                if (orderResult !is ApiResult.ApiResultSuccess) {
                    if (orderResult is ApiResult.ApiResultError || orderResult is ApiResult.ApiResultException) {
                        model.getPaymentStatus().l(orderResult)
                    }
                } else {
                    val orderId = (orderResult as ApiResult.ApiResultSuccess).value
                    // An order id of 0 is reported as NoOrder, and the method returns without
                    // binding the card.
                    if (orderId == 0) {
                        model.getPaymentStatus().l(
                            ApiResult.ApiResultFactory.success(SubscriptionsViewModel.PaymentEvent.NoOrder)
                        )
                        return
                    }
                    // The bind result is reported whether it succeeds or fails.
                    val bind = model.bindCard(orderId, card)
                    model.getPaymentStatus().l(bind)
                    // After a successful bind for an existing subscription, the cache entry keyed
                    // by the same subscription, price and card is removed, with commit() called
                    // before the method goes on.
                    if (bind is ApiResult.ApiResultSuccess && subscription != null) {
                        val key = model.buildCacheKey(subscription, price, card)
                        PreferenceStore.get(context).edit().remove(key).commit()
                    }
                    // The plan selection is reset after any successful bind, including one for a
                    // new payment.
                    if (bind is ApiResult.ApiResultSuccess) model.resetPlanSelection()
                }
            }
            PaymentCard.CardType.IPAY -> {
                // The price check returns the order id that the iPay verification step uses.
                val priceResult = model.checkPrice(price)
                if (priceResult !is ApiResult.ApiResultSuccess) {
                    if (priceResult is ApiResult.ApiResultError || priceResult is ApiResult.ApiResultException) {
                        model.getPaymentStatus().l(priceResult)
                    }
                } else {
                    val orderId = (priceResult as ApiResult.ApiResultSuccess).value
                    val response = IpayOtpVerifier.verify(orderId, card.alias)
                    // As in the other branches, only error and exception results are reported.
                    if (response !is ApiResult.ApiResultSuccess) {
                        if (response is ApiResult.ApiResultError || response is ApiResult.ApiResultException) {
                            model.getPaymentStatus().l(response)
                        }
                    } else {
                        val ipayResponse = (response as ApiResult.ApiResultSuccess).value
                        // A status of "5" is treated as a finished payment: the selection is
                        // reset, Completed is reported and the token and URL are not checked.
                        if (ipayResponse.status == "5") {
                            model.resetPlanSelection()
                            model.getPaymentStatus().l(
                                ApiResult.ApiResultFactory.success(SubscriptionsViewModel.PaymentEvent.Completed)
                            )
                            return
                        }
                        val token = ipayResponse.token
                        // A non-empty token takes priority over the URL, and both events carry the
                        // order id so the next step can refer to the same order.
                        if (!token.isNullOrEmpty()) {
                            model.getPaymentStatus().l(
                                ApiResult.ApiResultFactory.success(
                                    SubscriptionsViewModel.PaymentEvent.Token(orderId, token)
                                )
                            )
                        } else {
                            val url = ipayResponse.url
                            if (!url.isNullOrEmpty()) {
                                model.getPaymentStatus().l(
                                    ApiResult.ApiResultFactory.success(
                                        SubscriptionsViewModel.PaymentEvent.Url(orderId, url)
                                    )
                                )
                            } else {
                                // If there is neither a token nor a URL, the payment is reported
                                // as an error with status 0.
                                model.getPaymentStatus().l(
                                    ApiResult.ApiResultFactory.error(0, "No token, no url")
                                )
                            }
                        }
                    }
                }
            }
            else -> {}
        }
    }
}
