/*
 * A RecyclerView that lays its items out as a grid whose column count follows its own measured
 * width. A column width read from the XML attributes is divided into the measured width on every
 * measure pass, and the result goes to the view's own grid layout manager. That layout manager
 * also replaces programmatic smooth scrolling with a slower scroller.
 */
package ua.lormelor.androidtv;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class AutofitRecyclerView extends RecyclerView {
    /**
     * Column width in pixels from the columnWidth attribute; it stays -1 when the attribute is
     * absent, which keeps the span count at the initial 1.
     */
    protected int columnWidth = -1;
    protected AutofitGridLayoutManager layoutManager;

    public AutofitRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context, attrs);
    }

    protected void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            int[] attrsArray = {
                    android.R.attr.columnWidth
            };
            TypedArray array = context.obtainStyledAttributes(attrs, attrsArray);
            columnWidth = array.getDimensionPixelSize(0, -1);
            array.recycle();
        }

        // Starts with one span until a width is known; onMeasure uses this field, so init must
        // finish before the first measure pass.
        layoutManager = new AutofitGridLayoutManager(getContext(), 1);
        setLayoutManager(layoutManager);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);

        if (columnWidth > 0) {
            // Integer division floors the count, e.g. a width of 1000px with columnWidth 300 gives
            // 3 spans; max keeps one span when the view is narrower than a single column.
            int spanCount = Math.max(1, getMeasuredWidth() / columnWidth);
            layoutManager.setSpanCount(spanCount);
        }
    }

    private class AutofitGridLayoutManager extends GridLayoutManager {

        public AutofitGridLayoutManager(Context context, int spanCount) {
            super(context, spanCount);
        }

        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int i) {
            LinearSmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {

                @Override
                public PointF computeScrollVectorForPosition(int targetPosition) {
                    // Delegates to the grid layout manager so the scroller knows which direction
                    // the target position lies in.
                    return AutofitGridLayoutManager.this.computeScrollVectorForPosition(targetPosition);
                }

                @Override
                protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                    // Time per pixel scrolled, so a larger value means a slower scroll, e.g.
                    // 200/320 = 0.625 at 320 dpi.
                    return 200f / displayMetrics.densityDpi;
                }
            };

            smoothScroller.setTargetPosition(i);
            startSmoothScroll(smoothScroller);
        }
    }
}
