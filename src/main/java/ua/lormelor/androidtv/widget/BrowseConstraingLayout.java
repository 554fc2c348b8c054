/*
 * Routes focus for a ConstraintLayout through two optional listeners. The focus-search listener
 * gets the first say on where focus moves. The child-focus listener may take over focus entry into
 * descendants, and it is told after a child takes focus. Setting a listener replaces the earlier
 * one, and with neither set the layout acts as a plain ConstraintLayout.
 */
package ua.lormelor.androidtv.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.BrowseFrameLayout;

/**
 * The ConstraintLayout that roots the app's browse screens and rows. Like leanback's
 * BrowseFrameLayout, it lets a screen steer focus search and hear of child focus.
 */
public class BrowseConstraingLayout extends ConstraintLayout {
    /** Leanback's child-focus listener, under the name several screens use. */
    public interface OnChildFocusListener extends BrowseFrameLayout.OnChildFocusListener {
    }

    private BrowseFrameLayout.OnFocusSearchListener focusSearchListener;
    private BrowseFrameLayout.OnChildFocusListener childFocusListener;

    public BrowseConstraingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrowseConstraingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnFocusSearchListener(BrowseFrameLayout.OnFocusSearchListener listener) {
        focusSearchListener = listener;
    }

    public void setOnChildFocusListener(BrowseFrameLayout.OnChildFocusListener listener) {
        childFocusListener = listener;
    }

    @Override
    public View focusSearch(View focused, int direction) {
        // If the listener returns null, or no listener is set, the normal search runs, so a
        // listener only needs to answer the directions it wants to redirect.
        View view = focusSearchListener != null ? focusSearchListener.onFocusSearch(focused, direction) : null;
        return view != null ? view : super.focusSearch(focused, direction);
    }

    @Override
    protected boolean onRequestFocusInDescendants(int direction, Rect previouslyFocusedRect) {
        if (childFocusListener != null && childFocusListener.onRequestFocusInDescendants(direction, previouslyFocusedRect)) {
            return true;
        }
        return super.onRequestFocusInDescendants(direction, previouslyFocusedRect);
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        // Super runs first, so the listener is told only after this layout has recorded the child
        // as holding focus.
        super.requestChildFocus(child, focused);
        if (childFocusListener != null) {
            childFocusListener.onRequestChildFocus(child, focused);
        }
    }
}
