package unnamed

import android.content.Context
import com.bumptech.glide.Glide
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import ua.lormelor.androidtv.plans.SubscriptionsActivity

/**
 * The app's suspend blocks, picked by kind. Kind 19 searches the VOD catalogue for target (the
 * query, first 30 videos): PlanLoadedState with the VodSearch, or ErrorState when the call fails.
 */
class SwitchedSuspendLambda(private val target: Any?, completion: Continuation<*>?, private val kind: Byte) : suspend (CoroutineScope) -> PlanUiState {
    override suspend fun invoke(scope: CoroutineScope): PlanUiState = when (kind.toInt()) {
        19 -> when (val result = ApiResult.safeCall { SearchHolder.vodApi.search(target as String, 0, 30) }) {
            is ApiSuccess -> PlanLoadedState(result.data.data)
            is ApiFailure -> ErrorState(result.error.status, result.error.message)
        }
        // Kind 3 (MainActivity, every 10 h): Glide's disk cache is cleared, off the main thread as Glide requires.
        3 -> withContext(Dispatchers.IO) { PlanLoadedState(Glide.get(target as Context).clearDiskCache()) }
        // Kind 15 (SubscriptionsActivity at start): the user is reloaded; a signed-in user's USER event starts billing.
        15 -> (target as SubscriptionsActivity).getSubscriptionViewModel().userSession.let { session ->
            if (AppInfo.isAuthorized && session.refreshUser() is ApiSuccess<*>) Analytics.post(EventType.USER)
            PlanLoadedState(Unit)
        }
        // Kind 0 (ProfileSettingsFragment): the colour schemes, cached ones when there are, go to the view model's state.
        0 -> when (val result = (target as CategoryViewModel).repository.repository.fetchColorSchemes(true)) {
            is ApiSuccess -> PlanLoadedState(result.data).also { target.state.value.postValue(LoadSuccess(result.data)) }
            is ApiFailure -> ErrorState(result.error.status, result.error.message).also { target.state.value.postValue(it) }
        }
        else -> throw IllegalArgumentException("kind $kind")
    }
}
