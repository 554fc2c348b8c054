package unnamed;

import android.content.DialogInterface;

/**
 * PromoBonusDialogFragment2's waiting dialogs (kind 0 the in-app payment page, kind 1 the loading dialog): when one
 * closes, the view model's running job (restartJob's poll) ends with it.
 */
public final class PromoBonusDismissListener implements DialogInterface.OnDismissListener {
    public final PromoBonusDialogFragment2 fragment;
    public final byte kind;

    public PromoBonusDismissListener(PromoBonusDialogFragment2 fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        fragment.getViewModel().job.cancel(null);
    }
}
