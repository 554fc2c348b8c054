package unnamed;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.DialogFragment;

/** The back button of a dialog (an InfoDialog, kinds 14 and 17; MultiModeDialog kind 25's, 23) or a dialog fragment (kinds 8, 18, 20): closes it. */
public final class BackClickListener implements View.OnClickListener {
    public final Object target;
    public final byte kind;

    public BackClickListener(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 19 || kind == 4) {
            // Kinds 19 (TvodPricesFragment) and 4 (PromotionsFragment): the back button steps back in the activity.
            ((androidx.fragment.app.Fragment) target).requireActivity().onBackPressed();
        } else if (target instanceof Dialog) {
            ((Dialog) target).dismiss();
        } else {
            ((DialogFragment) target).dismiss();
        }
    }
}
