/*
 * Sends a click on one of PromoBonusActionsFragment's buttons to the action for the kind fixed at
 * construction. Each branch returns, so one click runs exactly one action.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import ua.lormelor.androidtv.R;

/** PromoBonusActionsFragment's buttons: 0 back closes it, 1 report opens the bonus report, 2 info shows the bonus text in an info dialog. */
public final class PromoBonusClickListener implements View.OnClickListener {
    public final PromoBonusActionsFragment fragment;
    public final byte kind;

    public PromoBonusClickListener(PromoBonusActionsFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                fragment.dismiss();
                return;
            case 1:
                new PromoReportFragment().show(fragment.requireActivity().getSupportFragmentManager(), null);
                return;
            // Any kind other than 0 or 1 lands here. The dialog text is read from the person text
            // view at click time, so it shows whatever that view holds then.
            default:
                String text = ((TextView) fragment.binding.personText).getText().toString();
                new InfoDialog(fragment.requireContext(), text, fragment.getString(R.string.promo_actions_title)).show();
        }
    }
}
