/*
 * Accessibility delegate for a RecyclerView that lets the base delegate act first, then passes
 * event setup, node info and actions on to the RecyclerView's layout manager. Each hand-off
 * happens only while P() on the RecyclerView returns false and a layout manager is set; otherwise
 * only the base behaviour applies.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerViewAccessibilityDelegate extends AccessibilityDelegate {
    public final RecyclerView recyclerView;
    public final ItemDelegate itemDelegate;

    public RecyclerViewAccessibilityDelegate(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.itemDelegate = new ItemDelegate(this);
    }

    @Override
    public final void onInitializeAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        super.onInitializeAccessibilityEvent(view, accessibilityEvent);
        // Only events whose host view is a RecyclerView are extended, and the host's own layout
        // manager fills them in, while P() is still checked on the field's RecyclerView.
        if ((view instanceof RecyclerView) && !recyclerView.P()) {
            RecyclerView recyclerView = (RecyclerView) view;
            if (recyclerView.getLayoutManager() != null) {
                LayoutManager layoutManager = recyclerView.getLayoutManager();
                AccessibilityEvent accessibilityEvent2 = accessibilityEvent;
                layoutManager.onInitializeAccessibilityEvent(accessibilityEvent2);
            }
        }
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        // The raw node info is filled by originalDelegate first, so the layout manager's additions
        // land on top.
        originalDelegate.onInitializeAccessibilityNodeInfo(host, info.nodeInfo);
        RecyclerView recyclerView = this.recyclerView;
        if (!recyclerView.P() && recyclerView.getLayoutManager() != null) {
            LayoutManager layoutManager = recyclerView.getLayoutManager();
            RecyclerView recyclerView2 = layoutManager.recyclerView;
            layoutManager.onInitializeAccessibilityNodeInfo(recyclerView2.c, recyclerView2.s0, info);
        }
    }

    @Override
    public final boolean performAccessibilityAction(View view, int action, Bundle bundle) {
        // An action the base delegate handles returns true at once and never reaches the layout
        // manager.
        if (super.performAccessibilityAction(view, action, bundle)) {
            return true;
        }
        RecyclerView recyclerView = this.recyclerView;
        if (!recyclerView.P() && recyclerView.getLayoutManager() != null) {
            return recyclerView.getLayoutManager().performAccessibilityAction(action, bundle);
        }
        return false;
    }
}
