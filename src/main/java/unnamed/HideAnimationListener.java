/*
 * Dismisses the settings dialog only when its slide-out animation ends, so the panel stays on
 * screen while it slides. Start and repeat events are ignored.
 */
package unnamed;

import android.view.animation.Animation;

/** Dismisses the settings panel once its slide-out animation ends. */
public final class HideAnimationListener implements Animation.AnimationListener {
    public final VideoSettingsDialog dialog;
    public final byte kind;

    public HideAnimationListener(VideoSettingsDialog dialog, byte kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Calling dismiss any earlier would remove the panel before the slide-out could be seen.
        dialog.dismiss();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
