/*
 * A LinearLayoutManager for RecyclerView that leaves focus handling to RecyclerView's defaults and
 * replaces smooth scrolling with a CenterSmoothScroller. Two focus hooks return the "use default"
 * values and the other two delegate to the superclass. Each smoothScrollToPosition call creates a
 * fresh scroller, sets its target, copies this manager's scrollSpeed into it and starts it.
 */
package ua.lormelor.androidtv.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import unnamed.CenterSmoothScroller;
import unnamed.Logger3;

public class CenterLayoutManager extends LinearLayoutManager {

    private final static short DEFAULT_SCROLL_SPEED_MS = 1000;
    /**
     * Set only in the constructor, so every instance uses DEFAULT_SCROLL_SPEED_MS, which is 1000.
     */
    public final short scrollSpeed;

    /**
     * This four-argument form is the constructor RecyclerView needs to create a layout manager
     * named in XML layout attributes.
     */
    public CenterLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        scrollSpeed = DEFAULT_SCROLL_SPEED_MS;
    }

    @Override
    public final boolean onAddFocusables(RecyclerView recyclerView, ArrayList<View> arrayList, int i, int i2) {
        Logger3.d(new Object[0]);
        // Returning false tells RecyclerView to collect focusable children in its default way.
        return false;
    }

    @Override
    public final View onInterceptFocusSearch(View view, int i) {
        Logger3.d(new Object[0]);
        // Returning null lets the normal focus search continue unchanged.
        return null;
    }

    @Override
    public final boolean onRequestChildFocus(RecyclerView parent, RecyclerView.State state, View child, View focused) {
        Logger3.d(new Object[0]);
        return super.onRequestChildFocus(parent, state, child, focused);
    }

    @Override
    public final View getFocusedChild() {
        Logger3.d(new Object[0]);
        return super.getFocusedChild();
    }

    /**
     * Each call builds a new scroller aimed at position with scrollSpeed, then starts it.
     */
    @Override
    public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        Logger3.d(new Object[0]);
        CenterSmoothScroller centerSmoothScroller = new CenterSmoothScroller(recyclerView.getContext());
        centerSmoothScroller.setTargetPosition(position);
        centerSmoothScroller.speed = this.scrollSpeed;
        startSmoothScroll(centerSmoothScroller);
    }
}
