package ua.lormelor.androidtv.viewmodels

import kotlinx.coroutines.CoroutineScope

/**
 * Background task that loads the user's saved payment cards.
 */
internal class SubscriptionsViewModelCardsCoroutine(
    private val model: SubscriptionsViewModel
) {
    suspend fun invokeWithScope(scope: CoroutineScope) {
        // The load result is passed on unchanged, whether it succeeded or failed.
        model.getCardsLoading().l(model.loadPaymentCards())
    }
}
