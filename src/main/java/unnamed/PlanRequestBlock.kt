package unnamed

import kotlinx.coroutines.CoroutineScope

/** The Triolan plan dialog's disabling request (MultiActionSuspendLambda kind 10): deletes the subscription through the plan cache's API. */
class PlanRequestBlock(private val repository: PlanCache, private val subscriptionId: Int, continuation: Any?, kind: Int) : suspend (CoroutineScope) -> ApiResult<*> {
    override suspend fun invoke(scope: CoroutineScope): ApiResult<*> = ApiResult.safeCall { repository.api.delSubscription(subscriptionId) }
}
