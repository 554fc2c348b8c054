/*
 * Runs one of several coroutine bodies picked by a byte variant. For a SubscriptionViewModel it
 * emits a loading event, runs a profile request on the IO dispatcher, then emits a success or an
 * error event. For a TriolanPlanBuyFragment it polls the user until the fragment's plan newly
 * appears among the subscriptions, reloads the user, dismisses the fragment and runs its callback.
 * invoke casts its receiver by variant, so callers must pass a FlowCollector for variants 0-2 and
 * a CoroutineScope otherwise.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import ua.lormelor.common.models.triolan.TriolanUser
import unnamed.LoadingState as LoadingEvent
import unnamed.LoadSuccess as SuccessEvent
import unnamed.ErrorResult as ErrorEvent

private val ApiResult<*>.data get() = getOrNull()
// Code 1 of the user requests: the user is reloaded.
private fun UserRepoRequest(repository: UserRepository, completion: Any?, code: Int): suspend CoroutineScope.() -> Any = { repository.refreshUser() }
// The fragment's callback, run when the bought plan shows up.
private val TriolanPlanBuyFragment.onDone get() = callback

class SubscriptionCheckFlow private constructor(
    val variant: Byte,
    val owner: Any,
    val hasPlan: Int,
) {
    constructor(viewModel: SubscriptionViewModel, hasPlan: Int, variant: Byte) : this(variant, viewModel, hasPlan)

    constructor(fragment: TriolanPlanBuyFragment) : this(3, fragment, 0)

    // Variants 0-2 are flow bodies of the view model, any other one polls for a bought plan.
    suspend operator fun invoke(receiver: Any) {
        when (variant.toInt()) {
            0, 1, 2 -> collectVariant(receiver as FlowCollector<Any?>)
            else -> collectBuyFragment(receiver as CoroutineScope)
        }
    }

    suspend fun collectVariant(collector: FlowCollector<Any?>) {
        collector.emit(LoadingEvent(true))

        // Maps the variant to the request code given to ProfileApiRequest: 0 stays 0, 1 becomes 3,
        // and 2 becomes 4.
        val what = when (variant.toInt()) {
            0 -> 0
            1 -> 3
            else -> 4
        }

        val result = withContext(
            Dispatchers.IO,
            ProfileApiRequest(owner as SubscriptionViewModel, hasPlan, null, what.toByte()),
        ) as ApiResult<*>

        when (result) {
            is ApiSuccess<*> -> {
                collector.emit(SuccessEvent(result.data))
            }
            is ApiFailure -> {
                val error = result.error
                collector.emit(ErrorEvent(error, OnceValue(error)))
            }
        }
    }

    // Polls the user every 5 seconds until the plan shows up among the subscriptions.
    suspend fun collectBuyFragment(scope: CoroutineScope) {
        val fragment = owner as TriolanPlanBuyFragment

        // Read once before polling, so only a plan that appears after this point ends the loop; if
        // it is already present, the break is never reached and polling stops only when the scope
        // is no longer active. The fragment's plan must be non-null here and on every poll.
        val initialHasPlanInSubs = fragment.lormelorSubscriptions.any { it.planId == fragment.plan!!.id }

        if (!scope.isActive) {
            return
        }

        // The first fetch waits 5 seconds, like every later poll.
        delay(5000L)

        var result = fragment.userRepo.fetchUser()

        while (true) {
            val user = result.data as TriolanUser?
            if (user != null) {
                val hasPlanNow = user.lormelorSubscriptions.any { it.planId == fragment.plan!!.id }

                if (!initialHasPlanInSubs && hasPlanNow) {
                    withContext(Dispatchers.IO, UserRepoRequest(fragment.userRepo, null, 1))
                    break
                }
            }

            if (!scope.isActive) {
                return
            }

            delay(5000L)
            result = fragment.userRepo.fetchUser()
        }

        // Reached only through the break, so a poll that ends by returning neither dismisses the
        // fragment nor runs its callback.
        fragment.dismiss()
        fragment.onDone.invoke()
    }
}
