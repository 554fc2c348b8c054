package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import ua.lormelor.androidtv.playback.TestPlaybackActivity;

/** Kind 9: TestPlaybackActivity's Hilt injection once its context is available (it only marks the screen injected). */
public final class ContextReadyListener implements OnContextAvailableListener {
    public final Object target;
    public final byte kind;

    public ContextReadyListener(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onContextAvailable(Context context) {
        ((TestPlaybackActivity) target).injected = true;
    }
}
