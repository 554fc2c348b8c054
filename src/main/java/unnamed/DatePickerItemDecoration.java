/*
 * The override acts only when the attached RecyclerView's adapter is a
 * com.google.android.material.datepicker.j and its layout manager is a GridLayoutManager; in that
 * case it casts both and ends by throwing a NullPointerException. Any other pairing leaves it
 * doing nothing.
 */
package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class DatePickerItemDecoration extends RecyclerViewDecorator {
    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        if (recyclerView.getAdapter() instanceof com.google.android.material.datepicker.j
                && recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            com.google.android.material.datepicker.j adapter = (com.google.android.material.datepicker.j) recyclerView.getAdapter();
            GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
            throw null;
        }
    }
}
