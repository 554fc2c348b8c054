package unnamed;

import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import ua.lormelor.common.models.promotions.PromoBonusPrice;

/**
 * The confirm button of PromoBonusPurchaseHandler's price dialogs (kinds 0-5, one per dialog): pays the price with
 * bonuses; a part left to pay in UAH comes back as status 525, which reopens the card payment dialog.
 */
public final class PromoBonusPurchaseAction implements View.OnClickListener {
    public final PromoBonusDialogFragment2 fragment;
    public final PromoBonusPrice price;
    public final byte kind;

    public PromoBonusPurchaseAction(PromoBonusDialogFragment2 fragment, PromoBonusPrice price, byte kind) {
        this.fragment = fragment;
        this.price = price;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        SubscriptionViewModel viewModel = fragment.getViewModel();
        ((MutableLiveData) viewModel.promoFlow.getValue()).setValue(new OnceValue(new LoadingState(true)));
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PromoPriceTask(viewModel, price.getId(), (byte) 1));
    }
}
