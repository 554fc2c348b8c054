/*
 * A leanback vertical grid themed with FocusOutGrid, with window and item alignment reduced to a
 * zero offset and no edge alignment. It also drops its adapter when it leaves the window.
 */
package ua.lormelor.androidtv.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;

import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.leanback.widget.VerticalGridView;

import ua.lormelor.androidtv.R;

public final class CollectionGrid extends VerticalGridView {
  public ItemBridgeAdapter adapter = new ItemBridgeAdapter();

  @Override
  public final void onDetachedFromWindow() {
    // Clearing the adapter before the detach makes RecyclerView remove its children and stop
    // observing the old adapter. The adapter field stays null from then on.
    setAdapter(null);
    super.onDetachedFromWindow();
    adapter = null;
  }

  public CollectionGrid(Context context, AttributeSet attrs) {
    super(new ContextThemeWrapper(context, R.style.FocusOutGrid), attrs);
    setWindowAlignment(WINDOW_ALIGN_NO_EDGE);
    setWindowAlignmentOffsetPercent(HorizontalGridView.WINDOW_ALIGN_OFFSET_PERCENT_DISABLED);
    setWindowAlignmentOffset(0);
    setItemAlignmentOffsetPercent(HorizontalGridView.ITEM_ALIGN_OFFSET_PERCENT_DISABLED);
    setItemAlignmentOffset(0);
  }
}
