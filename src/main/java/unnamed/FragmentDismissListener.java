package unnamed;

import android.content.DialogInterface;

/** Kind 4: closing a banner's info dialog restarts the banner rotation that showing it stopped. */
public final class FragmentDismissListener implements DialogInterface.OnDismissListener {
    public final ModuleVodFragment owner;
    public final byte kind;

    public FragmentDismissListener(ModuleVodFragment owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        owner.scheduleBannerRotation();
    }
}
