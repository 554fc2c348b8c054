/*
 * Keeps a view visually still while the keyboard's inset animation resizes the layout around it.
 * onPrepare records the view's on-screen Y with translation cleared. onEnd measures the new Y
 * after layout and translates the view back by the difference. onProgress moves that translation
 * along with the keyboard animation's interpolated fraction. offsetY, written in onEnd, is read by
 * onProgress, and onPrepare must set startY before onEnd runs.
 */
package unnamed;

import android.view.View;

import java.util.Iterator;
import java.util.List;

public final class InsetsOffsetListener extends InsetsAnimationCallback {
    public final int[] location = new int[2];
    public int offsetY;
    public final View view;
    public int startY;

    public InsetsOffsetListener(View view) {
        this.view = view;
    }

    @Override // unnamed.InsetsAnimationCallback
    public final void onPrepare(InsetsAnimationHelper animation) {
        // Translation is cleared first so that getLocationOnScreen below reads the
        // untranslated position.
        this.view.setTranslationY(0.0f);
        View view = this.view;
        int[] iArr = this.location;
        view.getLocationOnScreen(iArr);
        this.startY = iArr[1];
    }

    @Override // unnamed.InsetsAnimationCallback
    public final void onStart(InsetsAnimationHelper insetsAnimationHelper) {
    }

    @Override // unnamed.InsetsAnimationCallback
    public final InsetsCompat onProgress(InsetsCompat insets, List runningAnimations) {
        // Only the first running animation whose type mask includes the keyboard bit drives the
        // translation; the rest are ignored, and the insets pass through unchanged.
        Iterator<InsetsAnimationHelper> it = ((List<InsetsAnimationHelper>) runningAnimations).iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            InsetsAnimationHelper animation = it.next();
            // 8 is the IME inset type
            if ((animation.impl.getTypeMask() & 8) != 0) {
                this.view.setTranslationY(MathUtils.lerp(this.offsetY, animation.impl.getInterpolatedFraction(), 0));
                break;
            }
        }
        return insets;
    }

    @Override // unnamed.InsetsAnimationCallback
    public final InsetsBoundsCompat onEnd(InsetsAnimationHelper insetsAnimationHelper, InsetsBoundsCompat bounds) {
        View view = this.view;
        int[] iArr = this.location;
        view.getLocationOnScreen(iArr);
        int i = iArr[1];
        // For example, a startY of 1200 and a new Y of 700 give an offsetY of 500, which moves the
        // view back to its earlier screen position.
        int i2 = this.startY - i;
        this.offsetY = i2;
        this.view.setTranslationY(i2);
        return bounds;
    }
}
