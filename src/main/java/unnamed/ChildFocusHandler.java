package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.leanback.widget.BrowseFrameLayout;

/** Child-focus listener by kind; 0: MyVideoFragment's tab row; 14: FiltersFragment's filters panel (as MultiTypeHolder.requestFocus2). */
public final class ChildFocusHandler implements BrowseFrameLayout.OnChildFocusListener {
    public final Object host;
    public final byte kind;

    public ChildFocusHandler(Object host, int kind) {
        this.host = host;
        this.kind = (byte) kind;
    }

    /** Kind 0: MyVideoFragment's root, focus enters its tab row. */
    public ChildFocusHandler(Object host) {
        this(host, 0);
    }

    /** Hidden filters: the container in ALL_FILTERS mode, else the option grid; shown: the video grid. */
    @Override
    public boolean onRequestFocusInDescendants(int direction, Rect rect) {
        if (kind == 0) return ((MyVideoFragment) host).binding.grid.requestFocus(direction, rect);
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
