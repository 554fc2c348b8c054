/*
 * Runs as a coroutine block in which kind selects one of three loads, and any other kind throws.
 * Kind 0 runs on the IO dispatcher under vm.job, so cancelling that job ends the poll. It also
 * shares the vm.running flag, which can stop the poll from outside. Kinds 4 and 8 set their
 * LiveData with value, not postValue, so they must run on the main thread.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import ua.lormelor.common.models.ApiError
import ua.lormelor.common.models.promotions.PromoBonuses

/**
 * SubscriptionViewModel's loads, by kind: 0 (restartJob) polls the user every 10 s until a
 * subscription is added or changed, then posts success to promoFlow; 4 (loadCoupons) loads the bonus
 * report, referrer programmes and purchases into the repository for couponFlow; 8 (loadActive)
 * posts the bonus plans and the offers, each priced by applyBonus (PromoBonuses), to activeFlow.
 */
class SubscriptionTask(private val vm: SubscriptionViewModel, completion: Any?, private val kind: Byte) : suspend (CoroutineScope) -> Unit {
    /**
     * Builds an error result that carries the same error a second time as a value meant to be
     * taken once.
     */
    private fun failure(error: ApiError) = ErrorResult(error, OnceValue(error))

    override suspend fun invoke(scope: CoroutineScope) {
        val repo = vm.repository
        when (kind.toInt()) {
            // This branch is off the main thread, which is why its result goes out through
            // postValue.
            0 -> withContext(Dispatchers.IO + vm.job) {
                vm.running.set(true)
                // The snapshot is taken once, so every pass compares against the subscriptions as
                // they were when the poll began.
                val old = vm.userState.user?.subscriptions ?: emptyList()
                while (vm.running.get()) {
                    delay(10000L)
                    // A failed refresh does not end the poll; it waits another 10 s and tries
                    // again.
                    if (vm.userState.refreshUser() !is ApiSuccess) continue
                    val new = vm.userState.user?.subscriptions ?: emptyList()
                    // Entries are compared by index. If there were 2 subscriptions and now there
                    // are 3, the poll stops. If both lists have 1 entry with the same plan and the
                    // new one has a later expiry, it also stops. If the new list is shorter,
                    // nothing is posted.
                    if (new.size > old.size || new.size == old.size && old.indices.any {
                            new[it].planId != old[it].planId || new[it].expiresAt.after(old[it].expiresAt) }) {
                        // Clearing the flag ends the loop after this pass, so success is posted
                        // only once.
                        vm.running.set(false)
                        (vm.promoFlow.value as MutableLiveData<Any?>).postValue(OnceValue(LoadSuccess(Unit)))
                    }
                }
            }
            4 -> {
                val state = vm.getCouponFlow()
                when (val report = repo.fetchBonusReport()) {
                    is ApiFailure -> state.value = failure(report.error)
                    is ApiSuccess -> {
                        // If the referrer programmes cannot be loaded, the list is left empty and
                        // the report still succeeds.
                        val programs = ApiResult.safeCall { repo.orderApi.getUserReferrerPrograms() }
                        repo.referrerPrograms = (programs as? ApiSuccess)?.data?.data ?: emptyList()
                        // If the purchase history fails, purchases is set to null.
                        repo.purchases = (repo.fetchBonusHistory() as? ApiSuccess<*>)?.data as List<*>?
                        state.value = LoadSuccess(report.data)
                    }
                }
            }
            8 -> {
                val state = vm.getActiveFlow()
                val plans = repo.fetchPromoBonusPlans()
                val offers = repo.fetchNormalPlans()
                state.value = when {
                    // The plans are checked first, so when both calls fail, the error shown is the
                    // plans' error.
                    plans is ApiFailure -> failure(plans.error)
                    offers is ApiFailure -> failure(offers.error)
                    else -> LoadSuccess(PromoBonuses((plans as ApiSuccess).data, (offers as ApiSuccess).data.map(repo::applyBonus)))
                }
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
