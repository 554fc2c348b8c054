package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ua.lormelor.common.models.plans.Price;

/**
 * A price's actions in SubscriptionDialogFragment, by kind: 0 (after the "already have" dialog of an
 * Android gateway) selects the price in the view model, as ActionDispatcher2 does without the dialog;
 * 1 and 2 (OtherPayMethodsDialog: pay here, pay on mobile) order the price to pay on its web page,
 * 3 (send link) selects it; the order's result is handled by the fragment's price and order observers.
 */
public final class PriceAction implements Function0<Unit> {
    public final SubscriptionDialogFragment fragment;
    public final Price price;
    public final byte kind;

    public PriceAction(SubscriptionDialogFragment fragment, Price price, byte kind) {
        this.fragment = fragment;
        this.price = price;
        this.kind = kind;
    }

    @Override
    public final Unit invoke() {
        switch (kind) {
            case 0:
            case 3:
                fragment.getViewModel().selectPrice(price);
                return Unit.INSTANCE;
            case 1:
            case 2:
                // Pay here opens the order's web page in a browser; pay on mobile shows it as a QR code.
                fragment.getViewModel().startPayment(price, kind == 1);
                return Unit.INSTANCE;
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
