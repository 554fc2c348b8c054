package unnamed;

import android.view.View;

/** Kind 3: BonusPromoFragment's bonus button opens the bonus balance and actions dialog (PromoBonusActionsFragment). */
public final class BonusButtonListener implements View.OnClickListener {
    public final BonusPromoFragment fragment;
    public final byte kind;

    public BonusButtonListener(BonusPromoFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        new PromoBonusActionsFragment().show(fragment.requireActivity().getSupportFragmentManager(), null);
    }
}
