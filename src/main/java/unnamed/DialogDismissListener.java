package unnamed;

import android.view.View;

/**
 * kind 0 dismisses the dialog. Every other value submits the promo code.
 */
public final class DialogDismissListener implements View.OnClickListener {
    public final byte kind;
    public final PromoCodeDialog dialog;

    public DialogDismissListener(PromoCodeDialog promoCodeDialog, byte kind) {
        this.kind = kind;
        this.dialog = promoCodeDialog;
    }

    @Override
    public final void onClick(View view) {
        byte action = kind;
        PromoCodeDialog promoCodeDialog = dialog;
        switch (action) {
            case 0:
                promoCodeDialog.dismiss();
                return;
            // Every non-zero kind lands here, so a new action needs its own case ahead of default.
            default:
                promoCodeDialog.submitPromoCode();
                return;
        }
    }
}
