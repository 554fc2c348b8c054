package unnamed

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ua.lormelor.common.models.promotions.PromoOffer

/**
 * The confirm button of PromoBonusDialogFragment's bonus-only offer (kind 0): buys the offer with
 * bonuses (no card) and hands loading and the result, once each, to the view model's purchaseFlow,
 * which the dialog observes (CallbackDispatcher2 kind 25).
 */
class OfferConfirmListener(private val dialog: PromoBonusDialogFragment, private val offer: PromoOffer, kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        val viewModel = dialog.viewModel.value as SubscriptionViewModel
        @Suppress("UNCHECKED_CAST")
        val state = viewModel.purchaseFlow.value as MutableLiveData<Any?>
        state.value = OnceValue(LoadingState(true))
        viewModel.viewModelScope.launch {
            state.value = OnceValue(when (val result = viewModel.repository.purchaseOrder(offer.id, null)) {
                is ApiSuccess -> LoadSuccess(result.data)
                is ApiFailure -> ErrorResult(result.error, OnceValue(result.error))
            })
        }
    }
}
