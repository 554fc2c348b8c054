package unnamed;

import android.view.View;

public final class DialogClickListener implements View.OnClickListener {

    public final byte action;
    public final DeviceDialog dialog;

    public DialogClickListener(DeviceDialog deviceDialog, byte b) {
        this.action = b;
        this.dialog = deviceDialog;
    }

    @Override
    public final void onClick(View view) {

        byte b = this.action;
        final DeviceDialog deviceDialog = this.dialog;
        // Action 0 runs the payment action and then dismisses. Any other value only dismisses.
        switch (b) {
            case 0:
                PaymentAction paymentAction = (PaymentAction) deviceDialog.paymentAction;
                paymentAction.invoke();
                deviceDialog.dismiss();
                break;
            default:
                deviceDialog.dismiss();
                break;
        }
    }
}
