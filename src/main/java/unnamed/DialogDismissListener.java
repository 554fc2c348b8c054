package unnamed;

import android.content.DialogInterface;
import android.view.View;

/**
 * kind 0 dismisses the dialog. Every other value submits the promo code.
 * As SubscriptionDialogFragment's dismiss listener: kinds 2 and 3 forget the options and progress
 * dialogs once closed, kind 4 (purchase success) closes it.
 */
public final class DialogDismissListener implements View.OnClickListener, DialogInterface.OnDismissListener {
    public final byte kind;
    public final PromoCodeDialog dialog;
    public SubscriptionDialogFragment fragment;

    public DialogDismissListener(PromoCodeDialog promoCodeDialog, byte kind) {
        this.kind = kind;
        this.dialog = promoCodeDialog;
    }

    public DialogDismissListener(SubscriptionDialogFragment fragment, byte kind) {
        this((PromoCodeDialog) null, kind);
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface closed) {
        if (kind == 2) {
            if (fragment.optionsDialog == closed) fragment.optionsDialog = null;
        } else if (kind == 3) {
            if (fragment.progressDialog == closed) fragment.progressDialog = null;
        } else {
            fragment.dismiss();
        }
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
