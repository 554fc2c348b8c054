/*
 * Supports fragment transitions with the platform android.transition classes. Most methods cast
 * their Object arguments to a framework Transition. The concrete methods wrap, clone, merge and
 * start transitions, set epicenters and attach listeners, while subclasses supply merging in
 * order, scheduling, and target setting and replacement. Seeking for predictive back is reported
 * as unsupported, and setSeekProgress, resetTransition and setCallback do nothing. Two static
 * helpers compute a view's on-screen rectangle and gather views that carry transition names.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.transition.TransitionSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public abstract class FragmentTransitionImpl {

    /**
     * Only framework Transition instances pass; anything else, including null, gives false.
     */
    public boolean canHandle(Object transition) {
        return transition instanceof Transition;
    }

    /**
     * Null passes through as null, so optional transitions can be cloned without a check first.
     */
    public Object cloneTransition(Object transition) {
        if (transition != null) {
            return ((Transition) transition).clone();
        }
        return null;
    }

    /**
     * Always returns null at this level, whatever container and child are passed.
     */
    public Object wrapChildTransition(ViewGroup container, Object child) {
        return null;
    }

    public abstract Object mergeTransitionsInOrder(Object exitTransition, Object sharedElementTransition, Object enterTransition);

    public abstract void scheduleSharedElementsTransition(Object sharedElementTransition, Object exitTransition, ArrayList sharedElementViews, Object enterTransition, ArrayList ignoredViews);

    public abstract void setTargetsOnView(Object transition, View target, ArrayList exitingViews);

    /**
     * Casts without a check, so a target that is not a Transition throws ClassCastException.
     */
    public void addTarget(View sharedElement, Object target) {
        ((Transition) target).addTarget(sharedElement);
    }

    public abstract void replaceTargets(Object transitionObject, ArrayList currentViews, ArrayList newViews);

    public abstract void setSharedElementTargets(Object transitionObject, ArrayList newTargets);

    public void setCallback(Object nonExistentTransition, TransitionCallback callback) {
    }

    /**
     * Null in gives null out. Otherwise the given transition becomes the only child of a new
     * TransitionSet.
     */
    public Object wrapInTransitionSet(Object transition) {
        if (transition == null) {
            return null;
        }
        TransitionSet transitionSet = new TransitionSet();
        transitionSet.addTransition((Transition) transition);
        return transitionSet;
    }

    /**
     * A null transition makes the platform use its default transition for the scene root.
     */
    public void beginDelayedTransition(ViewGroup sceneRoot, Object transition) {
        TransitionManager.beginDelayedTransition(sceneRoot, (Transition) transition);
    }

    /**
     * Logs at level 4 (info) only when FragmentManager logging allows it, then reports that
     * seeking is not available.
     */
    public boolean isSeekingSupported() {
        if (FragmentManager.isLoggingEnabled(4)) {
            Log.i( "FragmentManager", "Predictive back not available using Framework Transitions. Please switch to AndroidX Transition 1.5.0 or higher to enable seeking.");
        }
        return false;
    }

    /**
     * This per-transition form logs at level 2 (verbose) instead and likewise returns false.
     */
    public boolean isSeekingSupported(Object transition) {
        if (FragmentManager.isLoggingEnabled(2)) {
            Log.v( "FragmentManager", "Predictive back not available for framework transition " + transition + ". Please switch to AndroidX Transition 1.5.0 or higher to enable seeking.");
        }
        return false;
    }

    /**
     * transitionA is optional, but transitionB is added without a check. Children go in the order
     * A, then B, and run together under the set's default ordering.
     */
    public Object mergeTransitionSet(Object transitionA, Object transitionB) {
        TransitionSet transitionSet = new TransitionSet();
        if (transitionA != null) {
            transitionSet.addTransition((Transition) transitionA);
        }
        transitionSet.addTransition((Transition) transitionB);
        return transitionSet;
    }

    public void addTransitionListener(Object transition, View placeholderView, ArrayList sharedElementTargetNames) {
        ((Transition) transition).addListener(new ViewTransitionListener(placeholderView, sharedElementTargetNames));
    }

    public void setSeekProgress(Object transition, float progressFraction) {
    }

    /**
     * A null view leaves the epicenter untouched. Otherwise the view's screen bounds are measured
     * once here and stay fixed in the callback. A detached view leaves the rect at 0,0,0,0.
     */
    public void setEpicenterFromView(View transitioningView, Object transition) {
        if (transitioningView != null) {
            Transition transition2 = (Transition) transition;
            Rect epicenter = new Rect();
            getBoundsOnScreen(transitioningView, epicenter);
            transition2.setEpicenterCallback(new RectEpicenterCallback(epicenter, (byte) 0));
        }
    }

    /**
     * Uses callback kind 1 with the caller's rect, while setEpicenterFromView uses kind 0 with a
     * rect it measured itself.
     */
    public void setEpicenterRect(Object transition, Rect rect) {
        ((Transition) transition).setEpicenterCallback(new RectEpicenterCallback(rect, (byte) 1));
    }

    /**
     * Only callback is wired, through a listener on the transition; parent and signal are not
     * read.
     */
    public void setCompletionListener(androidx.fragment.app.p parent, Object transition, CancelableRunnable signal, Runnable callback) {
        ((Transition) transition).addListener(new RunnableTransitionListener(callback));
    }

    /**
     * Walks from the view up to the root, applying each level's transform and position, then adds
     * the root's location on screen. A detached view returns early, so epicenter keeps whatever it
     * held before.
     */
    public static void getBoundsOnScreen(View view, Rect epicenter) {
        if (!view.isAttachedToWindow()) {
            return;
        }
        RectF epicenterF = new RectF();
        epicenterF.set(0.0f, 0.0f, (float) view.getWidth(), (float) view.getHeight());
        // The view's own matrix (scale, rotation, translation) is applied to its local bounds
        // before its left and top place it in the parent.
        view.getMatrix().mapRect(epicenterF);
        epicenterF.offset((float) view.getLeft(), (float) view.getTop());
        ViewParent parent = view.getParent();
        while (parent instanceof View) {
            View parentView = (View) parent;
            // A parent's scroll moves its children the other way, so it is subtracted before the
            // parent's matrix and position apply. For example, a child at left 10 in a parent
            // scrolled by 4 sits at x 6 before the parent's left is added.
            epicenterF.offset((float) (-parentView.getScrollX()), (float) (-parentView.getScrollY()));
            parentView.getMatrix().mapRect(epicenterF);
            epicenterF.offset((float) parentView.getLeft(), (float) parentView.getTop());
            parent = parent.getParent();
        }
        int[] loc = new int[2];
        view.getRootView().getLocationOnScreen(loc);
        epicenterF.offset((float) loc[0], (float) loc[1]);
        // Each edge is rounded separately, so edges at 10.5 and 20.4 become 11 and 20.
        epicenter.set(Math.round(epicenterF.left), Math.round(epicenterF.top), Math.round(epicenterF.right), Math.round(epicenterF.bottom));
    }

    /**
     * Ignores transition, signal and action and runs onComplete at once. The cast throws if
     * onComplete is not a TransitionCompleteRunnable.
     */
    public void runDeferred(Object transition, CancelableRunnable signal, DispatchRunnable3 action, Runnable onComplete) {
        ((TransitionCompleteRunnable) onComplete).run();
    }

    public void resetTransition(Object transition) {
    }

    /**
     * Appends parent and its named descendants to views, level by level, and skips views that were
     * already in the list. If parent is already in the list, nothing is added.
     */
    public static void collectNamedViews(List views, View parent) {
        boolean listContainsParent = false;
        int size = views.size();
        for (int i = 0; i < size; i++) {
            if (views.get(i) == parent) {
                listContainsParent = true;
            }
        }
        if (!listContainsParent) {
            WeakHashMap viewMap = ViewRegistry.viewMap;
            if (parent.getTransitionName() != null) {
                views.add(parent);
            }
            // Loops over the entries added in this call; the loop sees children as they are
            // appended, so their own children are visited in turn. Only named views join the list,
            // so an unnamed ViewGroup stops the descent below it. An unnamed parent adds nothing
            // at all.
            for (int i2 = size; i2 < views.size(); i2++) {
                View namedView = (View) views.get(i2);
                if (namedView instanceof ViewGroup) {
                    ViewGroup viewGroup = (ViewGroup) namedView;
                    int count = viewGroup.getChildCount();
                    for (int j = 0; j < count; j++) {
                        View child = viewGroup.getChildAt(j);
                        int k = 0;
                        // Adds the child unless it was already in the list before collecting.
                        while (true) {
                            // Only indices below size, the entries present when the method began,
                            // are compared against the child.
                            if (k >= size) {
                                if (child.getTransitionName() != null) {
                                    views.add(child);
                                }
                                break;
                            } else if (views.get(k) != child) {
                                k++;
                            } else {
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Treats null the same as an empty list.
     */
    public static boolean isNullOrEmpty(List list) {
        return list == null || list.isEmpty();
    }
}
