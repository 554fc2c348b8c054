/*
 * Shows the friends tab from PromotionsFragment's view model. The history and balance LiveData
 * each drive one observer, and each is asked to refresh just before it is observed. The referral
 * list comes from one fetch per created view, shown first as loading and then as success or error.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import ua.lormelor.androidtv.R

/**
 * PromotionsFragment's friends tab (tab 2): the referral bonuses, the user's invite code and the friends who joined
 * with it, each drawn by PromoFriendsStateObserver (kinds 0, 2 and 1).
 */
class DefaultTabFragment : Fragment() {
    lateinit var binding: FragmentPromoFriendsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_promo_friends, container, false).also { binding = FragmentPromoFriendsBinding(it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model belongs to the parent, so a parent of any other type throws
        // ClassCastException here.
        val viewModel = (requireParentFragment() as PromotionsFragment).getViewModel()
        val bonuses = PromoFriendsStateObserver(this, 0)
        viewModel.refreshHistory()
        viewModel.getHistoryFlow().observe(viewLifecycleOwner, Observer<Any?> { bonuses(it) })
        val code = PromoFriendsStateObserver(this, 2)
        viewModel.refreshBalance()
        viewModel.getBalanceFlow().observe(viewLifecycleOwner, Observer<Any?> { code(it) })
        val friends = PromoFriendsStateObserver(this, 1)
        friends(LoadingState(true))
        // Runs in the view's lifecycle scope, so leaving the tab cancels the fetch and no result
        // reaches a destroyed view.
        viewLifecycleOwner.lifecycleScope.launch {
            friends(when (val result = viewModel.repository.fetchReferrals()) {
                is ApiSuccess -> LoadSuccess(result.data.data)
                is ApiFailure -> ErrorResult(result.error, OnceValue(result.error))
            })
        }
    }
}
