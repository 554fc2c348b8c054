/*
 * Lays out date picker pages in a linear list. Each smooth scroll uses a fresh custom scroller,
 * and the extra layout space on both sides equals the size of the picker's view r.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class CalendarLayoutManager extends LinearLayoutManager {
    public final com.google.android.material.datepicker.e datePicker;
    public final int orientation;

    public CalendarLayoutManager(com.google.android.material.datepicker.e picker, Context context, int layoutOrientation, int spaceOrientation) {
        super(context, layoutOrientation, false);
        this.datePicker = picker;
        this.orientation = spaceOrientation;
    }

    @Override
    public final void R0(RecyclerView recyclerView, int i) {
        // Each call builds a new scroller targeting position i and passes it to S0 to run.
        SmoothScrollerBase scroller = new ContextSmoothScroller(recyclerView.getContext(), (byte) 1);
        scroller.targetPosition = i;
        S0(scroller);
    }

    @Override
    public final void U0(RecyclerState recyclerState, int[] iArr) {
        com.google.android.material.datepicker.e picker = this.datePicker;
        View view = picker.r;
        // orientation 0 gives both slots the view's width. Any other value gives them its height.
        if (this.orientation == 0) {
            iArr[0] = view.getWidth();
            iArr[1] = picker.r.getWidth();
            return;
        }
        iArr[0] = view.getHeight();
        iArr[1] = picker.r.getHeight();
    }
}
