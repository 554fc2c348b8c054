/*
 * Out of the build (README, "Files not in the build"): branches of the R8-merged group unnamed.BackgroundTaskLambda that no
 * code constructs and that name classes absent from this tree, moved here verbatim from its switch.
 */
package unnamed.unbuilt

import android.os.Bundle
import android.os.Handler
import android.os.Looper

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
private val SubscriptionViewModel.plansRepository get() = lazyOf(repository)

class BackgroundTaskLambda { suspend fun run(kind: Int) { when (kind) {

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
} } }
