package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import ua.lormelor.androidtv.widget.MainVerticalGrid;

/** Scroll listener of a grid; kind 1 (MainVerticalGrid) keeps the grid's selected position in lastPosition. */
public final class ScrollListener extends RecyclerView.OnScrollListener {
    public final Object target;
    public final byte kind;

    public ScrollListener(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (kind == 1) {
            MainVerticalGrid grid = (MainVerticalGrid) target;
            grid.lastPosition = grid.getSelectedPosition();
        }
    }
}
