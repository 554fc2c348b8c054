package unnamed;

import android.view.View;

/** The subprofile picker's buttons (0 kids, 1 main): the focused one's icon and text take the brand text colour. */
public final class SubprofileFocusListener implements View.OnFocusChangeListener {
    public final SubprofileSelectDialogFragment fragment;
    public final byte kind;

    public SubprofileFocusListener(SubprofileSelectDialogFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        DialogSelectSubprofileBinding b = fragment.binding;
        int color = hasFocus ? ColorPalette.brandTextColor : -1;
        (kind == 0 ? b.icKids : b.icMain).setColorFilter(color);
        (kind == 0 ? b.kidsText : b.mainText).setTextColor(color);
    }
}
