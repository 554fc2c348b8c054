/*
 * Connects a subscription dialog's card-picker callbacks to payment. Picking a card starts a card
 * payment on the fragment's view model, using the stored price and the fragment's subscription.
 * Dismissing the picker returns the fragment to its payment options for the same price.
 */
package unnamed;

import android.content.Context;

import ua.lormelor.common.models.PaymentCard;
import ua.lormelor.common.models.plans.Price;
import ua.lormelor.common.models.plans.Subscription;

public final class PaymentCardHandler implements PaymentCardCallback {
    public final SubscriptionDialogFragment fragment;
    public final Price price;

    public PaymentCardHandler(SubscriptionDialogFragment fragment, Price price) {
        this.fragment = fragment;
        this.price = price;
    }

    @Override
    public final void onPaymentCard(PaymentCard card) {
        SubscriptionDialogFragment fragment = this.fragment;
        SubscriptionPaymentViewModel viewModel = fragment.getViewModel();
        // requireContext throws when the fragment is not attached, so a payment is started only
        // with a live context.
        Context context = fragment.requireContext();
        context.getClass();
        Subscription subscription = fragment.subscription;
        viewModel.startCardPayment(context, card, this.price, subscription);
    }

    @Override
    public final void onDismissed() {
        this.fragment.showPaymentOptions(this.price);
    }
}
