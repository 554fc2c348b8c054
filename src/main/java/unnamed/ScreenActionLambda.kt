package unnamed

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

/** Shows the load states of a referrer program's referrals on PromoReferrerFragment (ActionSuspendLambda kind 3). */
class ScreenActionLambda(private val screen: PromoReferrerFragment, continuation: Any?, kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The view may be gone before the request ends.
        val binding = screen.binding ?: return
        binding.loading.visibility = if (value is LoadingState) View.VISIBLE else View.GONE
        if (value is LoadSuccess) {
            // No one invited yet shows the empty block instead of the list.
            val empty = (value.data as List<*>).isEmpty()
            binding.emptyContainer.visibility = if (empty) View.VISIBLE else View.GONE
            binding.invitedList.visibility = if (empty) View.GONE else View.VISIBLE
        }
    }
}
