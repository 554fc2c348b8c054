/*
 * A leanback vertical grid, set up with the same zero-offset, no-edge alignment as CollectionGrid
 * plus a scroll listener, whose height is animated to preset sizes. animateToClosed and
 * animateToHeight share one heightAnimator. Each cancels any running animation, then animates from
 * the current layout-params height to its target over 250 ms, with a HeightUpdateListener
 * receiving each step. Detaching the grid cancels both that animator and the view's property
 * animation.
 */
package ua.lormelor.androidtv.widget;

import ua.lormelor.androidtv.R;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;

import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.leanback.widget.ObjectAdapter;
import androidx.leanback.widget.VerticalGridView;


import unnamed.AppUtils2;
import unnamed.HeightUpdateListener;
import unnamed.LoadState;
import unnamed.ScrollListener;

public final class MainVerticalGrid extends VerticalGridView {
  public ValueAnimator heightAnimator;
  public int lastPosition;

  @Override
  public final void onDetachedFromWindow() {
    // Both the height animator and the view property animator are stopped before the detach, so
    // neither keeps running on a detached view.
    ValueAnimator valueAnimator = heightAnimator;
    if (valueAnimator != null) {
      valueAnimator.cancel();
    }
    animate().cancel();
    super.onDetachedFromWindow();
  }

  /**
   * Each call wraps the row adapter in a new ItemBridgeAdapter and replaces the grid's adapter
   * with it.
   */
  public final void setRowAdapter(ObjectAdapter row) {
    ItemBridgeAdapter itemBridgeAdapter = new ItemBridgeAdapter();
    itemBridgeAdapter.setAdapter(row);
    setAdapter(itemBridgeAdapter);
  }

  public final void animateToClosed() {
    // The current layout-params height is the start value, so the animation begins from whatever
    // height the grid has at the moment of the call.
    int i = getLayoutParams().height;
    ValueAnimator valueAnimator = heightAnimator;
    if (valueAnimator != null) {
      valueAnimator.cancel();
    }
    // The int cast truncates the dimension to whole pixels, so 120.7 becomes 120.
    float dimension = getResources().getDimension(R.dimen.grid_closed_h);
    ValueAnimator valueAnimator2 = ValueAnimator.ofInt(i, (int) dimension);
    valueAnimator2.setDuration(250);
    heightAnimator = valueAnimator2;
    valueAnimator2.addUpdateListener(new HeightUpdateListener(this, (byte) 0));
    ValueAnimator valueAnimator4 = heightAnimator;
    valueAnimator4.start();
  }

  public final void animateToHeight(LoadState dropDown) {
    int iDpToPx;
    // Targets depend on ordinal position, not names: 0 gives dpToPx(200), 1 gives 242, 2 gives
    // 224, 3 gives 156, and any later ordinal gives 52. Reordering LoadState's constants changes
    // the heights.
    switch (dropDown.ordinal()) {
      case 0:
        iDpToPx = AppUtils2.dpToPx(200);
        break;
      case 1:
        iDpToPx = AppUtils2.dpToPx(242);
        break;
      case 2:
        iDpToPx = AppUtils2.dpToPx(224);
        break;
      case 3:
        iDpToPx = AppUtils2.dpToPx(156);
        break;
      default:
        iDpToPx = AppUtils2.dpToPx(52);
        break;
    }
    int i = getLayoutParams().height;
    ValueAnimator valueAnimator = heightAnimator;
    if (valueAnimator != null) {
      valueAnimator.cancel();
    }
    ValueAnimator valueAnimator2 = ValueAnimator.ofInt(i, iDpToPx);
    valueAnimator2.setDuration(250);
    heightAnimator = valueAnimator2;
    valueAnimator2.addUpdateListener(new HeightUpdateListener(this, (byte) 1));
    ValueAnimator valueAnimator4 = heightAnimator;
    valueAnimator4.start();
  }

  public MainVerticalGrid(Context context, AttributeSet attributeSet) {
    super(new ContextThemeWrapper(context, R.style.FocusOutGrid), attributeSet);
    setWindowAlignment(WINDOW_ALIGN_NO_EDGE);
    setWindowAlignmentOffsetPercent(HorizontalGridView.WINDOW_ALIGN_OFFSET_PERCENT_DISABLED);
    setWindowAlignmentOffset(0);
    setItemAlignmentOffsetPercent(HorizontalGridView.ITEM_ALIGN_OFFSET_PERCENT_DISABLED);
    setItemAlignmentOffset(0);
    // The scroll listener is the only addition to the setup CollectionGrid also uses.
    setOnScrollListener(new ScrollListener(this, (byte) 1));
  }
}
