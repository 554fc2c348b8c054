/*
 * Fetches videos for the plan's id from vodRepo and stores them on the plan.
 */
package ua.lormelor.androidtv.viewmodels

import ua.lormelor.common.models.plans.Plan

internal suspend fun planVideosCoroutine(plan: Plan, model: SubscriptionsViewModel) {
    plan.videos = model.vodRepo.getVideos(plan.id)
}
