package unnamed;

import android.content.DialogInterface;

/** Kind 0: a dialog shown over a browse screen is closed, so the screen is reported visible again. */
public final class DismissListener2 implements DialogInterface.OnDismissListener {
    public final BrowseFragment2 fragment;
    public final byte kind;

    public DismissListener2(BrowseFragment2 fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        fragment.reportScreen(true);
    }
}
