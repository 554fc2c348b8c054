package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import ua.lormelor.androidtv.playback.LiteTvActivity;
import ua.lormelor.androidtv.playback.TvPlaybackActivity;

/**
 * Closing a player's dialog. Kind 0 (LiteTvActivity's error dialog) and kind 2 (its controls, PlaybackControlsFragment)
 * give focus back to the video (kind 2 also drops the controls reference); kind 3 (TvPlaybackActivity's device-limit
 * dialog) closes the player; kinds 1 (BuyTvodActivity) and 6 (PromotionsFragment) close the activity.
 */
public final class DismissHandler implements DialogInterface.OnDismissListener {
    public final Object target;
    public final byte kind;

    public DismissHandler(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        switch (kind) {
            case 1:
                // BuyTvodActivity's purchase-success dialog (CallbackDispatcher2 kind 3): the activity closes.
                ((Activity) target).finish();
                return;
            case 6: {
                // PromotionsFragment's load-error dialog (CallbackDispatcher2 kind 24): its activity closes.
                Activity activity = ((Fragment) target).getActivity();
                if (activity != null) {
                    activity.finish();
                }
                return;
            }
            case 3:
                ((TvPlaybackActivity) target).finish();
                return;
            case 2:
                ((LiteTvActivity) target).infoDialog = null;
            default:
                ((LiteTvActivity) target).binding.surfaceView.requestFocus();
        }
    }
}
