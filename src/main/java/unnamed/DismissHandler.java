package unnamed;

import android.content.DialogInterface;

import ua.lormelor.androidtv.playback.LiteTvActivity;
import ua.lormelor.androidtv.playback.TvPlaybackActivity;

/**
 * Closing a player's dialog. Kind 0 (LiteTvActivity's error dialog) and kind 2 (its controls, PlaybackControlsFragment)
 * give focus back to the video (kind 2 also drops the controls reference); kind 3 (TvPlaybackActivity's device-limit
 * dialog) closes the player.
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
