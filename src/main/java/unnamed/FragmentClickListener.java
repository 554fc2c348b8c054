package unnamed;

import android.view.View;

/** Click listener of fragment buttons; kind 12: PromoReferrerFragment's terms button. */
public final class FragmentClickListener implements View.OnClickListener {
    public final Object target;
    public final byte kind;

    public FragmentClickListener(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            default: {
                // The referrer program's full conditions in the big-text dialog, titled with the program.
                PromoReferrerFragment fragment = (PromoReferrerFragment) target;
                new InfoDialog(fragment.requireContext(), fragment.program.getFullCondition(), fragment.program.getTitle()).show();
            }
        }
    }
}
