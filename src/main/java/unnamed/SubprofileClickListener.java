package unnamed;

import android.view.View;

/** The subprofile picker's buttons: 0 kids, 1 main. Sets the kids-mode flag, hands the choice
 * to the picker's selection listener (MainActivityAction 6 loads the content again) and closes the picker. */
public final class SubprofileClickListener implements View.OnClickListener {
    public final SubprofileSelectDialogFragment fragment;
    public final byte kind;

    public SubprofileClickListener(SubprofileSelectDialogFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        AppInfo.createTabBackground = kind == 0;
        if (fragment.selectionListener != null) fragment.selectionListener.invoke();
        fragment.dismiss();
    }
}
