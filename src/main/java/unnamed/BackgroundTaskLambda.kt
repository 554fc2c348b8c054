package unnamed

import android.os.Bundle
import android.os.Handler
import android.os.Looper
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

// Kind 0 names the session refresh that AppLaunchSequence runs on the controller: the JWT request
// (UserRepository.login), AppInfo.token, the refresh deadline lastUpdate and reload.
private typealias ApiError = ApiFailure
private typealias AppEvent = AppEvent2
private typealias AppEventType = EventType
private suspend fun UserRepository.requestSession() = login()
private suspend fun UserRepository.signOut(keepProfile: Boolean) = logout(keepProfile)
private val StartupController.userRepo get() = userRepository
private var StartupController.nextRefreshAt: Long
    get() = lastUpdate
    set(value) { lastUpdate = value }
private fun StartupController.scheduleRefresh(force: Boolean) = reload(force)
private fun setAuthToken(token: String?) { AppInfo.token = token }

// Kinds 5 and 6: the promotions repository of the screen's SubscriptionViewModel, one flow of the
// block, collected to its end.
private typealias PlansRepository = BonusViewModel
private val SubscriptionViewModel.plansRepository get() = lazyOf(repository)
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

            0 -> {
                val controller = state as StartupController
                val result = controller.userRepo.requestSession()
                // ready becomes true before the result is checked, so it is set whether the
                // session request succeeds or fails.
                controller.ready.set(true)
                if (result is ApiSuccess<*>) {
                    setAuthToken(result.data as String)
                    // next refresh in one day
                    controller.nextRefreshAt = System.currentTimeMillis() + 86400000L
                    controller.onSessionReceived()
                    return
                }
                // Only auth errors reach sign-out. Other errors are logged through the main
                // looper, and any other result is ignored.
                if (result !is ApiError || !isAuthError(result.error.status)) {
                    if (result is ApiError) {
                        val bundle = Bundle()
                        bundle.putString("message", result.error.message)
                        val event = AppEvent(AppEventType.LOG_ERROR, bundle)
                        Handler(Looper.getMainLooper()).post { Analytics.post(event.name, event.data) }
                    }
                    return
                }
                Analytics.reset()
                controller.userRepo.signOut(false)
                setAuthToken(null)
                delay(100L)
                // Clearing nextRefreshAt discards the one-day deadline before the refresh is
                // rescheduled.
                controller.nextRefreshAt = 0L
                controller.scheduleRefresh(false)
            }

            1 -> {
                val repository = state as ChannelRepository
                val service = repository.apiService
                val queue = repository.eventQueue
                // Requests run one at a time in queue order, with a 3-second pause after each
                // success. The first error drops every remaining request.
                while (queue.isNotEmpty()) {
                    val result = when (val request = queue.removeAt(0)) {
                        is ChannelsUpdatedEvent -> ApiResult.safeCall { service.api.postFavoritesOrder(request.ids) }
                    }
                    when (result) {
                        is ApiSuccess -> delay(3000L)
                        is ApiFailure -> {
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
                // initializeAction is always null, so the collector always receives false.
                val initializeAction: RemoteMediator.InitializeAction? = null
                collector.emit(initializeAction == RemoteMediator.InitializeAction.LAUNCH_INITIAL_REFRESH)
            }

            3 -> {
                // Suspends until the enqueued call reports back through the callback. The result
                // is then handled on Main.
                val response = suspendCoroutine<PlanUiState> { continuation ->
                    ApiClient.service.getCode().enqueue(TokenCallback(continuation, 9) as Callback<QrCodeResponse>)
                }
                withContext(Dispatchers.Main) { QrCodeLoadCoroutine(state as SubMenuFragment, response, null, 0).invokeSuspend(Unit) }
            }

            4 -> {
                delay(1000L)
                // The load runs on IO after a one-second delay, and its list is applied on Main.
                val list = withContext(Dispatchers.IO, BackgroundLoadLambda(2, null, 3)) as List<*>
                withContext(Dispatchers.Main, UiUpdateLambda(state as PlanManager, list, null, 6))
            }

            5 -> {
                val viewModel = state as SubscriptionViewModel
                val repository = viewModel.plansRepository.value as PlansRepository
                val flow = BlockFlow(PlansFlowLambda(repository, viewModel.id, null, 1), 5)
                collectAll(flow, UiUpdateLambda(viewModel, null, 9))
            }

            6 -> {
                val dialog = state as PromoBonusDialogFragment
                val repository = dialog.plansRepository.value as PlansRepository
                val flow = BlockFlow(PlansFlowLambda(repository, dialog.mode, null, 0), 5)
                collectAll(flow, UiUpdateLambda(dialog, null, 10))
            }

            7 -> {
                val dialog = state as TriolanPlanDialogFragment
                delay(1000L)
                (dialog.plansRepo as TriolanPlansRepoImpl).loadPlans()
                dialog.userRepo.refreshUser()
                val scopeHolder = argument as CoroutineScope
                // The scope is cancelled only after both plans and user have been reloaded.
                cancelScope(scopeHolder.scope, null, 3)
                // The reloaded plan with the same id replaces the dialog's plan. If none matches,
                // the old plan and planChanged stay as they were.
                val plan: TriolanPlan? = (dialog.plansRepo as TriolanPlansRepoImpl).triolanPlans.firstOrNull {
                    it.id == dialog.plan.id
                }
                if (plan != null) {
                    dialog.plan = plan
                    dialog.updatePlanViews()
                    dialog.planChanged = true
                }
            }

            else -> {
                delay(5000L)
                withContext(Dispatchers.Main) { CoroutineTask(state as VideoPlayerActivity, null, 6).invokeSuspend(Unit) }
            }
        }
    }
}
