/*
 * Reacts to layout changes for one of two playback activities, chosen by kind. Kind 1 re-applies
 * the video layout on the lite activity, and any other kind re-applies the aspect ratio on the
 * full playback activity.
 */
package unnamed;

import android.view.View;

import ua.lormelor.androidtv.playback.LiteTvActivity;
import ua.lormelor.androidtv.playback.TvPlaybackActivity;

public final class ActivityLayoutListener implements View.OnLayoutChangeListener {
    public final byte kind;
    public final Object target;

    public ActivityLayoutListener(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        byte kind = this.kind;
        Object container = this.target;
        switch (kind) {
            case 1:
                LiteTvActivity lite = (LiteTvActivity) container;
                int defaultValue = LiteTvActivity.DEFAULT_VALUE;
                // Only a change in width or height counts. A pure move, such as left 0 to 10 with
                // right 100 to 110, keeps width 100 and triggers nothing.
                boolean layoutChanged2 = (right - left != oldRight - oldLeft) || (bottom - top != oldBottom - oldTop);
                if (layoutChanged2) {
                    lite.applyVideoLayout();
                }
                return;
            default:
                TvPlaybackActivity playback = (TvPlaybackActivity) container;
                int flagNone = TvPlaybackActivity.FLAG_NONE;
                boolean layoutChanged3 = (right - left != oldRight - oldLeft) || (bottom - top != oldBottom - oldTop);
                if (layoutChanged3) {
                    playback.applyAspectRatio();
                }
        }
    }
}
