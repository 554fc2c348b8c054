/*
 * Purchase callback for a promo bonus price. It closes the fragment's secondary dialog if one
 * exists, records which platform the purchase is for, and asks the fragment's view model to select
 * the price's id.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import android.app.Dialog;
import kotlin.Unit;

import ua.lormelor.common.models.promotions.PromoBonusPrice;

public final class PromoPurchaseAction implements Function0 {
    public final byte kindOf;
    public final PromoBonusPrice price;
    public final PromoBonusDialogFragment2 fragment;

    public PromoPurchaseAction(PromoBonusDialogFragment2 promoBonusDialogFragment2, PromoBonusPrice promoBonusPrice, byte b) {
        this.kindOf = b;
        this.fragment = promoBonusDialogFragment2;
        this.price = promoBonusPrice;
    }

    @Override
    public final Object invoke() {
        byte b = this.kindOf;
        Unit unit = Unit.INSTANCE;
        PromoBonusDialogFragment2 promoBonusDialogFragment2 = this.fragment;
        PromoBonusPrice promoBonusPrice = this.price;
        switch (b) {
            // Kind 0 records PromoPlatform.THIS and every other kind records MOBILE. Both assign
            // the platform before calling select and return Unit.
            case 0:
                Dialog dialog = promoBonusDialogFragment2.secondaryDialog;
                // Null-checked because there may be no secondary dialog.
                if (dialog != null) {
                    dialog.dismiss();
                }
                promoBonusDialogFragment2.platform = PromoPlatform.THIS;
                promoBonusDialogFragment2.getViewModel().select(promoBonusPrice.getId());
                return unit;
            default:
                Dialog dialog2 = promoBonusDialogFragment2.secondaryDialog;
                if (dialog2 != null) {
                    dialog2.dismiss();
                }
                promoBonusDialogFragment2.platform = PromoPlatform.MOBILE;
                promoBonusDialogFragment2.getViewModel().select(promoBonusPrice.getId());
                return unit;
        }
    }
}
