package unnamed;

import android.view.KeyEvent;
import android.view.View;

import ua.lormelor.androidtv.playback.LiteTvActivity;
import ua.lormelor.common.models.Program;

/**
 * Remote keys on the live player's video surface: up/down and the channel keys switch channel (or
 * seek 10 s in an archive), digits type a channel number, left opens the channel list with its
 * guide, menu the audio tracks. OK is left to the surface's click listener.
 */
public final class SurfaceKeyListener implements View.OnKeyListener {
    public final LiteTvActivity activity;
    public final byte kind;

    public SurfaceKeyListener(LiteTvActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
            activity.handleDigitInput(keyCode - KeyEvent.KEYCODE_0);
            return true;
        }
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_UP:
            case KeyEvent.KEYCODE_CHANNEL_UP:
            case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
                activity.goNext();
                return true;
            case KeyEvent.KEYCODE_DPAD_DOWN:
            case KeyEvent.KEYCODE_CHANNEL_DOWN:
            case KeyEvent.KEYCODE_MEDIA_REWIND:
                activity.goPrevious();
                return true;
            case KeyEvent.KEYCODE_DPAD_LEFT: {
                Program program = activity.getViewModel().getCurrentProgram(activity.currentChannel);
                if (program != null) {
                    activity.showChannelPicker(program);
                }
                return true;
            }
            case KeyEvent.KEYCODE_MENU:
                activity.showPlaybackOptions(true);
                return true;
            default:
                return false;
        }
    }
}
