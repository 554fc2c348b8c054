/*
 * Runs one bonus-related fetch for profileId as a suspending function of a coroutine scope. The
 * kind byte selects the fetch: 0 calls loadItem, 3 calls updateItem, and any other value calls
 * submit.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

// The plan's bonus info, its promo offer and its referrals, read by id.
private suspend fun BonusViewModel.loadItem(id: Int) = fetchPlanBonusInfo(id)
private suspend fun BonusViewModel.updateItem(id: Int) = fetchPromoOffer(id)
private val BonusViewModel.dataSource get() = this
private suspend fun BonusViewModel.submit(id: Int) = fetchUserReferrals(id)

class ProfileApiRequest(
    val viewModel: SubscriptionViewModel,
    val profileId: Int,
    completion: Any?,
    val kind: Byte,
) : suspend (CoroutineScope) -> Any {
    // Each branch casts viewModel.repository to BonusViewModel, so a repository of any other type
    // throws ClassCastException before a fetch starts.
    override suspend fun invoke(scope: CoroutineScope): Any = when (kind.toInt()) {
        0 -> (viewModel.repository as BonusViewModel).loadItem(profileId)
        3 -> (viewModel.repository as BonusViewModel).updateItem(profileId)
        else -> (viewModel.repository as BonusViewModel).dataSource.submit(profileId)
    }
}
