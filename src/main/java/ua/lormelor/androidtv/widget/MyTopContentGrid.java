package ua.lormelor.androidtv.widget;

import android.content.Context;
import android.util.AttributeSet;

public final class MyTopContentGrid extends MyVerticalbGridView {
    public MyTopContentGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
        // NO_EDGE with the percent disabled (-1) and an offset of 0 pins the focused item's
        // alignment line at the very top of the grid.
        setWindowAlignment(WINDOW_ALIGN_NO_EDGE);
        setWindowAlignmentOffsetPercent(-1);
        setWindowAlignmentOffset(0);
        setItemAlignmentOffsetPercent(-1);
        setItemAlignmentOffset(0);
    }

    /**
     * Sets the window alignment offset in pixels.
     *
     * @param offset The offset in pixels.
     */
    public final void setOffset(int offset) {
        // A positive offset moves that line down by this many pixels.
        this.setWindowAlignmentOffset(offset);
    }
}
