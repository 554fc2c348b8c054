package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import ua.lormelor.androidtv.MainActivity;

/**
 * Back on a dialog. Kind 1 (LiteTvActivity's error dialog) and kind 2 (MainActivity's small-screen
 * warning) close the activity; kind 3 (the session-expired dialog) restarts the start-up as a guest.
 */
public final class CancelListener implements DialogInterface.OnCancelListener {
    public final Activity activity;
    public final byte kind;

    public CancelListener(Activity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (kind == 3) {
            ((StartupController) ((MainActivity) activity).userViewModel.repository).restart(false);
        } else {
            activity.finish();
        }
    }
}
