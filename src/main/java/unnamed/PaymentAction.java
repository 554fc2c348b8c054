/*
 * Callback run from a subscription dialog. It first clears the order state, then starts a payment.
 * With no discount it pays with the first saved card of the card type used in both branches,
 * through the view model. With any discount it starts a purchase of the fragment's price with that
 * card type.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.collections.CollectionsKt;
import android.content.Context;

import ua.lormelor.common.models.PaymentCard;
import ua.lormelor.common.models.plans.Price;
import ua.lormelor.common.models.plans.Subscription;

public final class PaymentAction implements Function0 {
    public final SubscriptionDialogFragment fragment;
    public final float discount;

    public PaymentAction(SubscriptionDialogFragment subscriptionDialogFragment, float f) {
        this.fragment = subscriptionDialogFragment;
        this.discount = f;
    }

    @Override
    public final Object invoke() {
        this.fragment.getViewModel().orderState.setValue(null);
        // This is an exact float comparison, so only a discount of exactly 0.0 takes the
        // saved-card path.
        if (this.discount == 0.0f) {
            PaymentCard paymentCard = (PaymentCard) CollectionsKt.firstOrNull(this.fragment.getViewModel().filterCardsByType(PaymentCard.CardType.PORTMONE));
            // When no matching card exists nothing is started, though the order state has already
            // been cleared.
            if (paymentCard != null) {
                SubscriptionPaymentViewModel viewModel = this.fragment.getViewModel();
                Context context = this.fragment.requireContext();
                // These getClass calls act as null checks: a missing context, price or
                // subscription throws before the payment starts.
                context.getClass();
                Price price = this.fragment.price;
                price.getClass();
                Subscription subscription = this.fragment.subscription;
                subscription.getClass();
                viewModel.startCardPayment(context, paymentCard, price, subscription);
            }
        } else {
            Price price2 = this.fragment.price;
            price2.getClass();
            this.fragment.startPurchase(price2, PaymentCard.CardType.PORTMONE);
        }
        return Unit.INSTANCE;
    }
}
