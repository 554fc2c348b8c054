/*
 * Routes a view's attach and detach callbacks to one of several targets, picked by the kind byte
 * given at construction, so one listener class serves popups, touch-exploration layouts, inset
 * requests and hide-on-scroll behaviors. On attach, kind 1 adds a layout's touch-exploration
 * listener again, and kind 2 requests insets once and then unregisters itself. On detach, the
 * popup kinds drop a global-layout listener and unregister themselves. The layout and behavior
 * kinds remove their touch-exploration listeners from the accessibility manager instead. Target is
 * cast by kind, so a kind must come with an object of the matching type or the cast fails.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityManager;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.behavior.HideViewOnScrollBehavior;

import java.util.WeakHashMap;

public final class AttachStateListener implements View.OnAttachStateChangeListener {

    // Selects which kind of target this listener serves
    public final byte kind;
    /**
     * Runtime type must match kind: CascadingPopup for 0, TouchExplorationLayout for 1, View for
     * 2, HideBottomViewOnScrollBehavior for 3, HideViewOnScrollBehavior for 4, and StandardPopup
     * for any other value.
     */
    public final Object target;

    public AttachStateListener(Object obj, byte i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        byte kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                break;
            case 1: {
                TouchExplorationLayout layout = (TouchExplorationLayout) target;
                AccessibilityManager manager = layout.accessibilityManager;
                // Adds the listener only if both it and the manager exist and the layout reports
                // itself attached; the kind 1 detach path removes it again.
                if (layout.touchExplorationListener != null && manager != null
                        && layout.isAttachedToWindow()) {
                    manager.addTouchExplorationStateChangeListener(layout.touchExplorationListener);
                }
                break;
            }
            case 2: {
                View insetsView = (View) target;
                // Removing itself first means the insets request runs on the first attach only.
                insetsView.removeOnAttachStateChangeListener(this);
                WeakHashMap viewMap = ViewCompatSupport.viewMap;
                insetsView.requestApplyInsets();
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        byte kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                CascadingPopup popup = (CascadingPopup) target;
                ViewTreeObserver observer = popup.treeObserver;
                if (observer != null) {
                    // A dead observer cannot be used; take the view's current one
                    if (!observer.isAlive()) {
                        popup.treeObserver = view.getViewTreeObserver();
                    }
                    // Reads the field again because the branch above may have swapped in a fresh
                    // observer.
                    popup.treeObserver.removeGlobalOnLayoutListener(popup.globalLayoutListener);
                }
                // Popup listeners are one-shot: after the first detach they receive no further
                // attach or detach events.
                view.removeOnAttachStateChangeListener(this);
                return;
            }
            case 1: {
                TouchExplorationLayout layout = (TouchExplorationLayout) target;
                AccessibilityManager.TouchExplorationStateChangeListener listener =
                        layout.touchExplorationListener;
                if (listener != null) {
                    AccessibilityManager manager = layout.accessibilityManager;
                    if (manager != null) {
                        // The layout keeps its listener field, so a later attach under kind 1 can
                        // register the same listener again.
                        manager.removeTouchExplorationStateChangeListener(listener);
                    }
                }
                return;
            }
            case 2:
                break;
            case 3: {
                HideBottomViewOnScrollBehavior behavior = (HideBottomViewOnScrollBehavior) target;
                TouchExplorationCallback listener = behavior.h;
                if (listener != null) {
                    AccessibilityManager manager = behavior.g;
                    if (manager != null) {
                        manager.removeTouchExplorationStateChangeListener(listener);
                        // The field is cleared only after a successful removal, so a listener is
                        // never dropped while a manager still holds it.
                        behavior.h = null;
                    }
                }
                break;
            }
            case 4: {
                HideViewOnScrollBehavior behavior = (HideViewOnScrollBehavior) target;
                TouchExplorationCallback listener = behavior.c;
                if (listener != null) {
                    AccessibilityManager manager = behavior.b;
                    if (manager != null) {
                        manager.removeTouchExplorationStateChangeListener(listener);
                        behavior.c = null;
                    }
                }
                return;
            }
            default: {
                StandardPopup popup = (StandardPopup) target;
                ViewTreeObserver observer = popup.treeObserver;
                if (observer != null) {
                    if (!observer.isAlive()) {
                        popup.treeObserver = view.getViewTreeObserver();
                    }
                    popup.treeObserver.removeGlobalOnLayoutListener(popup.globalLayoutListener);
                }
                view.removeOnAttachStateChangeListener(this);
                return;
            }
        }
    }

    private final void stubLayout(View ignoredView) {
    }

    private final void stubAttach(View ignoredView) {
    }

    private final void stubMeasure(View ignoredView) {
    }

    private final void stubScroll(View ignoredView) {
    }

    private final void stubDetach(View ignoredView) {
    }
}
