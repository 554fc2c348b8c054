package ua.lormelor.androidtv.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The ConstraintLayout that roots the app's browse screens and rows.
 */
public class BrowseConstraingLayout extends ConstraintLayout {
    /** Picks the next focus; null leaves it to the layout. */
    public interface OnFocusSearchListener {
        View onFocusSearch(View focused, int direction);
    }

    public interface OnChildFocusListener {
        /** True when the listener placed the focus entering the layout. */
        boolean onRequestFocusInDescendants(int direction, Rect previouslyFocusedRect);

        void onRequestChildFocus(View child, View focused);
    }

    private OnFocusSearchListener focusSearchListener;
    private OnChildFocusListener childFocusListener;

    public BrowseConstraingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrowseConstraingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnFocusSearchListener(OnFocusSearchListener listener) {
        focusSearchListener = listener;
    }

    public void setOnChildFocusListener(OnChildFocusListener listener) {
        childFocusListener = listener;
    }

    @Override
    public View focusSearch(View focused, int direction) {
        View next = focusSearchListener == null ? null : focusSearchListener.onFocusSearch(focused, direction);
        return next != null ? next : super.focusSearch(focused, direction);
    }

    @Override
    protected boolean onRequestFocusInDescendants(int direction, Rect previouslyFocusedRect) {
        return (childFocusListener != null && childFocusListener.onRequestFocusInDescendants(direction, previouslyFocusedRect))
                || super.onRequestFocusInDescendants(direction, previouslyFocusedRect);
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        super.requestChildFocus(child, focused);
        if (childFocusListener != null) {
            childFocusListener.onRequestChildFocus(child, focused);
        }
    }
}
