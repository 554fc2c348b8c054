/*
 * Loads plans and then subscriptions, storing each list in the model and falling back to an empty
 * list when a load fails. The setup steps run in a fixed order, and only when both loads succeed;
 * afterwards the enriched plans are published. If either load fails, each raw result is published
 * instead, so observers receive the error or exception.
 */
package ua.lormelor.androidtv.viewmodels

import kotlinx.coroutines.CoroutineScope
import logging.Logger
import ua.lormelor.common.ApiResult
import ua.lormelor.common.models.plans.Subscription

/**
 * Background task that loads plans and subscriptions and, when both succeed, sets up the plans
 * and publishes them.
 */
internal class SubscriptionsViewModelPlansCoroutine(
    private val model: SubscriptionsViewModel
) {
    suspend fun invokeWithScope(scope: CoroutineScope) {
        val plansResult = model.loadPlans()
        model.setPlans(if (plansResult is ApiResult.ApiResultSuccess) plansResult.value else emptyList())
        // A positive getVideosLoading() is used as a plan id, and its details are published early
        // from the plans just loaded, before subscriptions are fetched.
        if (model.getVideosLoading() > 0) {
            model.getPlanDetails().l(
                ApiResult.ApiResultFactory.success(model.findPlanById(model.getVideosLoading()))
            )
        }
        val subscriptionsResult = model.loadSubscriptions(true)
        val subscriptionsSuccess = subscriptionsResult is ApiResult.ApiResultSuccess
        model.setSubscriptions(
            if (subscriptionsSuccess) (subscriptionsResult as ApiResult.ApiResultSuccess).value as List<Subscription?> else emptyList()
        )
        // The setup steps need both lists, since subscriptions are attached to plans.
        if (subscriptionsSuccess && plansResult is ApiResult.ApiResultSuccess) {
            Logger.log("setup plans")
            model.applyPlanPricing()
            model.attachPrices()
            model.extractChannels()
            model.attachSubscriptionsToPlans()
            model.loadPaidPlans()
            model.getLoading().l(plansResult)
            model.getSubscriptionsLoading().l(ApiResult.ApiResultFactory.success(model.getPlans() ?: emptyList()))
            // The plan details are published again once setup has run, this time also for an id of
            // zero.
            if (model.getVideosLoading() >= 0) {
                model.getPlanDetails().l(
                    ApiResult.ApiResultFactory.success(model.findPlanById(model.getVideosLoading()))
                )
            }
        } else {
            // For example, if plans succeed but subscriptions fail, getLoading() gets the plans
            // and getSubscriptionsLoading() gets the error.
            model.getLoading().l(plansResult)
            model.getSubscriptionsLoading().l(subscriptionsResult)
        }
    }
}
