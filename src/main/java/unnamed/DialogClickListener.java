/*
 * Handles clicks for two dialogs. Each constructor sets one dialog field and leaves the other
 * null, and onClick tests filterDialog first to choose the branch. For a DeviceDialog, code 0 runs
 * the dialog's onClose action and then dismisses it; every other code only dismisses.
 */
package unnamed;

import android.view.View;

public final class DialogClickListener implements View.OnClickListener {

    public final byte action;
    public final DeviceDialog dialog;
    public final VideoFilterDialog filterDialog;

    public DialogClickListener(DeviceDialog deviceDialog, byte b) {
        this.action = b;
        this.dialog = deviceDialog;
        this.filterDialog = null;
    }

    /** VideoFilterDialog's clicks: 0 its root and 1 its overlay close the panel, 2 (clear) drops every filter. */
    public DialogClickListener(VideoFilterDialog filterDialog, byte b) {
        this.action = b;
        this.dialog = null;
        this.filterDialog = filterDialog;
    }

    @Override
    public final void onClick(View view) {
        if (filterDialog != null) {
            if (action == 2) {
                // All nine indexes get -1 before applyFilters runs, so the re-applied filters see
                // the cleared state.
                filterDialog.sortIndex = filterDialog.orderIndex = filterDialog.genreIndex = filterDialog.countryIndex = -1;
                filterDialog.yearIndex = filterDialog.audioIndex = filterDialog.subtitleIndex = -1;
                filterDialog.typhloIndex = filterDialog.signIndex = -1;
                filterDialog.applyFilters();
            } else {
                // Any code other than 2 hides the panel, not only 0 and 1.
                filterDialog.animateHide();
            }
            return;
        }

        byte b = this.action;
        final DeviceDialog deviceDialog = this.dialog;
        switch (b) {
            case 0:
                // onClose must be a PaymentAction or the cast throws; it runs before dismiss,
                // while the dialog is still showing.
                PaymentAction paymentAction = (PaymentAction) deviceDialog.onClose;
                paymentAction.invoke();
                deviceDialog.dismiss();
                break;
            default:
                deviceDialog.dismiss();
                break;
        }
    }
}
