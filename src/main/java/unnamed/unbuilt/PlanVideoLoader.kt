/*
 * Out of the build (README, "Files not in the build"): branches of the R8-merged group unnamed.PlanVideoLoader that no
 * code constructs and that name classes absent from this tree, moved here verbatim from its switch. Variant 2 stands
 * in the built switch again, on the VOD repository's fetchPlanCollections; this is its first form.
 */
package unnamed.unbuilt

class PlanVideoLoader { fun run(kind: Int) { when (kind) {
		// Videos are set on the plan before the loaded state is published, so observers see the
		// filled plan.
		2 -> { val subscriptions = owner as SubscriptionRepository; val plan = payload as Plan; plan.setVideos(subscriptions.videoRepository.fetchVodList(id)); subscriptions.planState.set(PlanLoadedState(plan)) }
} } }
