package unnamed

import unnamed.HistoryController as PagingFlow
import unnamed.SubscriptionPaymentViewModel as SubscriptionRepository
import unnamed.SubscriptionPaymentViewModel as ContentViewModel
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ua.lormelor.common.models.plans.Plan

// Variant 3: a validated purchase goes once to renewState (SubscriptionsCallback 2 acknowledges it); a refused
// one to priceState, the state ChildFocusListener sets to loading before it starts (the dialog shows the error).
@Suppress("UNCHECKED_CAST")
private val SubscriptionRepository.activatedEvent get() = renewState as MutableLiveData<Any?>
private val SubscriptionRepository.errorState get() = priceState
private fun <T> MutableLiveData<T>.set(value: T) { this.value = value }

// variant selects which of the five requests load() runs
class PlanVideoLoader(private val owner: Any?, private val id: Int, private val payload: Any?, private val variant: Int) {
	/**
	 * Owner and payload are cast by variant, so a type that does not match the variant throws
	 * ClassCastException.
	 */
	@Suppress("UNCHECKED_CAST")
	suspend fun load(): Any? = when (variant) {
		// Only variant 0 returns the validation result itself; variants 1 and 4 return Unit, and 2
		// and 3 report through state.
		0 -> { val viewModel = owner as ContentViewModel; val purchase = payload as Purchase; viewModel.orderRepository.validateSignedOrder(id, purchase) }
		1 -> { val pagingFlow = owner as PagingFlow; val repository = payload as CategoryViewModel; withContext(Dispatchers.IO) { loadCollectionsPlaceholders(pagingFlow, repository, id) }; Unit }
		// Videos are set on the plan before the loaded state is published, so observers see the
		// filled plan.
		2 -> { val subscriptions = owner as SubscriptionRepository; val plan = payload as Plan; plan.setVideos(subscriptions.appRepository.vodApi.fetchPlanCollections(id)); subscriptions.planState.set(PlanLoadedState(plan)) }
		// A result that is neither success nor failure throws NoWhenBranchMatchedException.
		3 -> { val subscriptions = owner as SubscriptionRepository; val purchase = payload as Purchase; when (val result = subscriptions.orderRepository.validateSignedOrder(id, purchase)) { is ApiSuccess<*> -> { subscriptions.activatedEvent.set(OnceValue(PlanLoadedState(Unit))) }; is ApiFailure -> { subscriptions.errorState.set(ErrorState(result.error.status, result.error.message)) }; else -> throw NoWhenBranchMatchedException() } }
		else -> { val viewModel = owner as ChannelViewModel; val s = payload as String; withContext(Dispatchers.IO) { RetryOnServerErrorTask(viewModel, id, s).run() }; Unit }
	}
}
