/*
 * Runs one background job, chosen by kind, with state cast to the type that job expects. Kind 1
 * drains the channel repository's event queue. Kind 3 turns a callback request into a suspend call
 * and then updates a fragment on the main thread. Kind 6 collects the promotions flow into the
 * dialog, and kind 7 reloads plans and user for the plan dialog. argument serves only as the flow
 * collector for kind 2 and as the caller's scope for kind 7.
 */
package unnamed

import androidx.paging.ExperimentalPagingApi
import androidx.paging.RemoteMediator
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import retrofit2.Callback
import ua.lormelor.androidtv.modules.vod.VideoPlayerActivity
import ua.lormelor.common.models.QrCodeResponse
import ua.lormelor.common.models.triolan.TriolanPlan


// Kinds 5 and 6: the promotions repository of the screen's SubscriptionViewModel, one flow of the
// block, collected to its end.
private typealias PlansRepository = BonusViewModel
private val PromoBonusDialogFragment.plansRepository get() = lazyOf((viewModel.value as SubscriptionViewModel).repository)
private fun BlockFlow(block: suspend (FlowCollector<Any?>) -> Unit, kind: Int) = flow(block)
// Kind 7: the Triolan plan dialog's plan cache and user repository, bindPlan, and the flag
// DismissListener reads to reload the browse screen.
private typealias TriolanPlansRepoImpl = PlanCache
private val TriolanPlanDialogFragment.plansRepo get() = prefs
private val TriolanPlanDialogFragment.userRepo get() = userRepository
private suspend fun PlanCache.loadPlans() = loadTriolanPlans()
private fun TriolanPlanDialogFragment.updatePlanViews() = bindPlan()
private var TriolanPlanDialogFragment.planChanged: Boolean
    get() = wasDismissed
    set(value) { wasDismissed = value }
// The reload cancels its own coroutine scope (the launch receiver) once plans and user are in.
private val CoroutineScope.scope get() = this
private fun cancelScope(scope: CoroutineScope, cause: CancellationException?, flags: Int) = scope.cancel(cause)
private suspend fun collectAll(flow: Flow<Any?>, collector: FlowCollector<Any?>) = flow.collect(collector)

@OptIn(ExperimentalPagingApi::class)
class BackgroundTaskLambda(
    val state: Any?,
    val kind: Byte,
) : suspend (Any?) -> Unit {
    constructor(state: Any?, continuation: Any?, kind: Byte) : this(state, kind)

    override suspend fun invoke(argument: Any?) {
        when (kind.toInt()) {

            1 -> {
                val repository = state as ChannelRepository
                val service = repository.apiService
                val queue = repository.eventQueue
                // Requests are taken from the front, so they go out in queue order. After a
                // success the next request waits 3000 ms, and a failure empties the queue, which
                // ends the loop.
                while (queue.isNotEmpty()) {
                    val result = when (val request = queue.removeAt(0)) {
                        is ChannelsUpdatedEvent -> ApiResult.safeCall { service.api.postFavoritesOrder(request.ids) }
                    }
                    when (result) {
                        is ApiSuccess -> delay(3000L)
                        is ApiFailure -> {
                            // Only statuses that isAuthError accepts post SESSION_EXPIRED; other
                            // failures just drop the remaining requests.
                            if (isAuthError(result.error.status)) {
                                Analytics.post(EventType.SESSION_EXPIRED)
                            }
                            queue.clear()
                        }
                    }
                }
            }

            2 -> {
                // emits whether an initial refresh has to be launched
                @Suppress("UNCHECKED_CAST")
                val collector = argument as FlowCollector<Boolean>
                val initializeAction: RemoteMediator.InitializeAction? = null
                collector.emit(initializeAction == RemoteMediator.InitializeAction.LAUNCH_INITIAL_REFRESH)
            }

            3 -> {
                // Suspends until the enqueued call's callback resumes this continuation with the
                // result.
                val response = suspendCoroutine<PlanUiState> { continuation ->
                    ApiClient.service.getCode().enqueue(TokenCallback(continuation, 9) as Callback<QrCodeResponse>)
                }
                // Switches to Dispatchers.Main before handing the response to the fragment's
                // update step.
                withContext(Dispatchers.Main) { QrCodeLoadCoroutine(state as SubMenuFragment, response, null, 0).invokeSuspend(Unit) }
            }

            6 -> {
                val dialog = state as PromoBonusDialogFragment
                val repository = dialog.plansRepository.value as PlansRepository
                val flow = BlockFlow(PlansFlowLambda(repository, dialog.mode, null, 0), 5)
                // Suspends until the plans flow completes, passing each emitted value to
                // UiUpdateLambda for this dialog.
                collectAll(flow, UiUpdateLambda(dialog, null, 10))
            }

            7 -> {
                val dialog = state as TriolanPlanDialogFragment
                // Waits one second before reloading; plans are loaded before the user is
                // refreshed.
                delay(1000L)
                (dialog.plansRepo as TriolanPlansRepoImpl).loadPlans()
                dialog.userRepo.refreshUser()
                val scopeHolder = argument as CoroutineScope
                // Cancellation is cooperative, so the steps below still run, because none of them
                // suspends.
                cancelScope(scopeHolder.scope, null, 3)
                // Finds the reloaded plan with the shown plan's id. If none matches, the dialog
                // keeps its current plan and the flag is left unchanged.
                val plan: TriolanPlan? = (dialog.plansRepo as TriolanPlansRepoImpl).triolanPlans.firstOrNull {
                    it.id == dialog.plan.id
                }
                if (plan != null) {
                    dialog.plan = plan
                    dialog.updatePlanViews()
                    // Set only after a matching plan has been bound.
                    dialog.planChanged = true
                }
            }

            else -> {
                // Kinds 0, 4 and 5, like any other unlisted kind, land here: after 5000 ms the
                // player task runs on the main thread.
                delay(5000L)
                withContext(Dispatchers.Main) { CoroutineTask(state as VideoPlayerActivity, null, 6).invokeSuspend(Unit) }
            }
        }
    }
}
