/*
 * Serves as both an alpha animator listener and a transition listener for one view. While the
 * animation runs, the view may get a hardware layer; at the end that layer is dropped and alpha
 * goes back to 1. Pausing or resuming the transition saves or clears the view's current alpha in a
 * view tag.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.transition.R;

public final class FadeAlphaListener extends AnimatorListenerAdapter implements TransitionEventListener {

    /**
     * Set only by onAnimationStart when it switched the layer, so onAnimationEnd removes only a
     * layer that this listener added.
     */
    public boolean layerChanged = false;

    public final View view;

    public FadeAlphaListener(View view) {
        this.view = view;
    }

    @Override
    public void onTransitionCancel(Transition2 transition) {
        throw null;
    }

    @Override
    public void onTransitionEnd(Transition2 transition) {
        throw null;
    }

    @Override
    public void onTransitionPause() {
        View view = this.view;
        // A view that is not VISIBLE (0) records alpha 0 rather than its actual alpha.
        Float valueOf = view.getVisibility() == 0 ? Float.valueOf(ViewAlphaHelper.INSTANCE.getAlpha(view)) : Float.valueOf(0.0f);
        view.setTag(R.id.transition_pause_alpha, valueOf);
    }

    @Override
    public void onTransitionResume() {
        this.view.setTag(R.id.transition_pause_alpha, null);
    }

    @Override
    public void onTransitionStart(Transition2 transition) {
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        ViewAlphaHelper.INSTANCE.setAlpha(this.view, 1.0f);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        onAnimationEnd(animator, false);
    }

    @Override
    public void onTransitionSkip(Transition2 transition) {
    }

    @Override
    public void onTransitionRestart(Transition2 transition) {
    }

    @Override
    public void onAnimationEnd(Animator animator, boolean z) {
        boolean was_layer_changed = this.layerChanged;
        View view = this.view;
        if (was_layer_changed) {
            view.setLayerType(0, null);
        }
        // When the flag is true, alpha is left where the animation put it; otherwise it is
        // restored to fully opaque.
        if (!z) {
            ActivityResult2 viewAlphaHelper = ViewAlphaHelper.INSTANCE;
            viewAlphaHelper.setAlpha(view, 1.0f);
            viewAlphaHelper.getClass();
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        View view = this.view;
        if (view.hasOverlappingRendering() && view.getLayerType() == 0) {
            this.layerChanged = true;
            // Layer type 2 is a hardware layer; it is applied only to views that draw overlapping
            // content and had no layer yet (type 0).
            view.setLayerType(2, null);
        }
    }
}
