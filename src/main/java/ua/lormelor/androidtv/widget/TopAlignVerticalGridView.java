/*
 * Vertical grid that pins the focused item to the top of the window with no percent-based
 * adjustment. It wraps data adapters in a single bridge adapter that is created once and reused.
 * The grid is built with a theme wrapper, so the FocusOutGrid style applies to it.
 */
package ua.lormelor.androidtv.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.leanback.widget.VerticalGridView;

import ua.lormelor.androidtv.R;

public final class TopAlignVerticalGridView extends VerticalGridView {
    public final ItemBridgeAdapter bridgeAdapter;

    public TopAlignVerticalGridView(Context context, AttributeSet attrs) {
        super(new ContextThemeWrapper(context, R.style.FocusOutGrid), attrs);
        bridgeAdapter = new ItemBridgeAdapter();
        setWindowAlignment(WINDOW_ALIGN_NO_EDGE);  // Align the focused item to the top
        setWindowAlignmentOffsetPercent(-1);        // Prevent auto adjustment of alignment position
        setWindowAlignmentOffset(0);
        setItemAlignmentOffsetPercent(-1);          // Prevent auto adjustment of alignment offset
        setItemAlignmentOffset(0);
    }

    /**
     * Points the shared bridge at the new adapter and then sets the bridge on the grid again. Each
     * call swaps the data, not the bridge.
     */
    public final void setAdapterr(ArrayObjectAdapter adapter) {
        ItemBridgeAdapter bridgeAdapter = this.bridgeAdapter;
        bridgeAdapter.setAdapter(adapter);
        setAdapter(bridgeAdapter);
    }
}
