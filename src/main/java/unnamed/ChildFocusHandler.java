package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.leanback.widget.BrowseFrameLayout;

/** Child-focus listener by kind; 14: FiltersFragment's filters panel (as MultiTypeHolder.requestFocus2). */
public final class ChildFocusHandler implements BrowseFrameLayout.OnChildFocusListener {
    public final Object host;
    public final byte kind;

    public ChildFocusHandler(Object host, int kind) {
        this.host = host;
        this.kind = (byte) kind;
    }

    /** Hidden filters: the container in ALL_FILTERS mode, else the option grid; shown: the video grid. */
    @Override
    public boolean onRequestFocusInDescendants(int direction, Rect rect) {
        FiltersFragment fragment = (FiltersFragment) host;
        if (fragment.filtersHidden && fragment.filterMode == FilterMode.ALL_FILTERS) {
            return fragment.binding.getFiltersContainer().requestFocus(direction, rect);
        }
        return (fragment.filtersHidden ? fragment.binding.getGridFilter() : fragment.binding.getGridVideos()).requestFocus(direction, rect);
    }

    @Override
    public void onRequestChildFocus(View child, View focused) {
    }
}
