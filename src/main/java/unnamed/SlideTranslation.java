/*
 * Horizontal and vertical translations for a leanback FadeAndShortSlide transition, with kind
 * choosing the direction. Any kind not handled for an axis falls back to the superclass. Each
 * result is the view's current translation shifted by the value of a or b for the scene root.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.transition.FadeAndShortSlide;

public final class SlideTranslation extends ArraysUtil {
    public final byte kind;

    public SlideTranslation(byte kind) {
        this.kind = kind;
    }

    @Override
    public float calculateTranslationX(FadeAndShortSlide slideAndFade, ViewGroup sceneRoot, View view, int[] position) {
        switch (this.kind) {
            case 0:
                // Layout direction 1 is right-to-left: kind 0 adds in that case and subtracts
                // otherwise, while kind 1 does the opposite.
                if (sceneRoot.getLayoutDirection() == 1) {
                    return slideAndFade.a(sceneRoot) + view.getTranslationX();
                }
                return view.getTranslationX() - slideAndFade.a(sceneRoot);
            case 1:
                return sceneRoot.getLayoutDirection() == 1 ? view.getTranslationX() - slideAndFade.a(sceneRoot)
                        : view.getTranslationX() + slideAndFade.a(sceneRoot);
            case 2: {
                // Slide away from the epicenter, or from the scene root's center when there is none.
                int viewCenter = position[0] + view.getWidth() / 2;
                // position is reused for the scene root's screen location, so the view's center
                // must be read from it first. For example, a view at x 100 with width 200 has
                // center 200, and a root at 0 with width 1920 has center 960. Since 200 is less
                // than 960, the value of a is subtracted.
                sceneRoot.getLocationOnScreen(position);
                Rect epicenter = slideAndFade.getEpicenter();
                int center;
                if (epicenter == null) {
                    center = position[0] + sceneRoot.getWidth() / 2;
                } else {
                    center = epicenter.centerX();
                }
                return viewCenter < center ? view.getTranslationX() - slideAndFade.a(sceneRoot)
                        : view.getTranslationX() + slideAndFade.a(sceneRoot);
            }
            default:
                return super.calculateTranslationX(slideAndFade, sceneRoot, view, position);
        }
    }

    @Override
    public float calculateTranslationY(FadeAndShortSlide slideAndFade, ViewGroup sceneRoot, View view, int[] position) {
        switch (this.kind) {
            case 3:
                return view.getTranslationY() + slideAndFade.b(sceneRoot);
            case 4:
                return view.getTranslationY() - slideAndFade.b(sceneRoot);
            default:
                return super.calculateTranslationY(slideAndFade, sceneRoot, view, position);
        }
    }
}
