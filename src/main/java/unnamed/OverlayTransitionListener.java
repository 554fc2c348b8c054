/*
 * Keeps a view in the scene root's overlay while a visibility animation runs and takes it out when
 * the animation or transition finishes. overlayActive records whether the view is attached, so
 * onTransitionFinish removes it only while it is still there; a reverse start re-adds it and tags
 * targetView with it, and removeOverlay clears both. Pausing detaches the view; resuming
 * re-attaches it, or cancels the transition when the view already has another parent.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import androidx.transition.R$id;

public final class OverlayTransitionListener extends AnimatorListenerAdapter implements TransitionCallback {
    public final View overlayView;
    public final ViewGroup sceneRoot;
    public final View targetView;
    public final VisibilityTransition transition;
    public boolean overlayActive = true;

    public OverlayTransitionListener(VisibilityTransition transition, ViewGroup sceneRoot, View overlayView, View targetView) {
        this.transition = transition;
        this.sceneRoot = sceneRoot;
        this.overlayView = overlayView;
        this.targetView = targetView;
    }

    @Override
    public final void onTransitionCancel(Transition2 transition) {
        throw null;
    }

    @Override
    public final void onTransitionPause() {
    }

    @Override
    public final void onTransitionResume(Transition2 transition) {
    }

    @Override
    public final void onTransitionEnd(Transition2 transition) {
        // Unregisters itself so the transition no longer calls back into it.
        transition.removeListener(this);
    }

    @Override
    public final void onTransitionSkip() {
    }

    @Override
    public final void onTransitionFinish(Transition2 transition) {
        if (this.overlayActive) {
            removeOverlay();
        }
    }

    /**
     * Clears the tag on targetView, detaches the overlay view, and marks it gone so a later finish
     * does not repeat the removal.
     */
    public final void removeOverlay() {
        this.targetView.setTag(R$id.save_overlay_view, null);
        this.sceneRoot.getOverlay().remove(this.overlayView);
        this.overlayActive = false;
    }

    @Override
    public final void onAnimationEnd(Animator animator, boolean isReverse) {
        // A reverse run leaves the overlay in place.
        if (!isReverse) {
            removeOverlay();
        }
    }

    @Override
    public final void onAnimationPause(Animator animator) {
        this.sceneRoot.getOverlay().remove(this.overlayView);
    }

    @Override
    public final void onAnimationResume(Animator animator) {
        // No parent means the pause took it out, so it goes back; a parent means something else
        // attached it meanwhile, so the transition is cancelled instead of moving the view.
        if (this.overlayView.getParent() == null) {
            this.sceneRoot.getOverlay().add(this.overlayView);
        } else {
            this.transition.cancel();
        }
    }

    @Override
    public final void onAnimationStart(Animator animator, boolean isReverse) {
        // Only a reverse start attaches the view; a forward start does nothing here.
        if (isReverse) {
            this.targetView.setTag(R$id.save_overlay_view, this.overlayView);
            this.sceneRoot.getOverlay().add(this.overlayView);
            this.overlayActive = true;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        removeOverlay();
    }

    @Override
    public final void onTransitionStart(Transition2 transition) {
        throw null;
    }
}
