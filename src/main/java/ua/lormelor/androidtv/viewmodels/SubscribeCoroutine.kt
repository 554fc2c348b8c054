/*
 * Returns whatever model.cancelSubscription gives for the given, possibly null, subscription.
 */
package ua.lormelor.androidtv.viewmodels

import ua.lormelor.common.models.plans.Subscription

internal suspend fun subscribeCoroutine(model: SubscriptionsViewModel, subscription: Subscription?) =
    model.cancelSubscription(subscription)
