/*
 * Click handler for the payment cards dialog. Type 0 dismisses the dialog. Any other type only
 * notifies the dialog's callback, when one is set, through onDismissed, and leaves the dialog
 * open.
 */
package unnamed;

import android.view.View;

public final class DialogClickListener3 implements View.OnClickListener {
    public final byte type;
    public final PaymentCardsDialogFragment dialog;

    public DialogClickListener3(PaymentCardsDialogFragment paymentCardsDialogFragment, byte type) {
        this.type = type;
        this.dialog = paymentCardsDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                this.dialog.dismiss();
                return;
            default:
                PaymentCardCallback adapter = this.dialog.getCallback();
                if (adapter != null) {
                    adapter.onDismissed();
                }
                return;
        }
    }
}
