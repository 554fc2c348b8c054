package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Loads the user's referrer code (user/referrer/code) into the balance flow: LoadSuccess with the code, or ErrorResult. */
class ReferrerCodeTask(private val viewModel: SubscriptionViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = withContext(Dispatchers.IO) { ApiResult.safeCall { viewModel.repository.orderApi.getReffererCode() } }
        viewModel.getBalanceFlow().value = when (result) {
            is ApiSuccess -> LoadSuccess(result.data.data)
            is ApiFailure -> ErrorResult(result.error, OnceValue(result.error))
        }
    }
}
