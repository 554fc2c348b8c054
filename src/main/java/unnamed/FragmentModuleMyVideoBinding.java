/*
 * Wraps three passed-in views in final fields and exposes the grid under two names.
 */
package unnamed;

import androidx.leanback.widget.HorizontalGridView;

import ua.lormelor.androidtv.widget.BrowseConstraingLayout;

/** The views of R.layout.fragment_module_my_video (MyVideoFragment): the root and the sub-tab grid. */
public final class FragmentModuleMyVideoBinding {
    public final BrowseConstraingLayout root;
    public final BrowseConstraingLayout layout;
    public final HorizontalGridView grid;
    public final HorizontalGridView tabsGrid;

    public FragmentModuleMyVideoBinding(BrowseConstraingLayout root, BrowseConstraingLayout layout, HorizontalGridView grid) {
        this.root = root;
        this.layout = layout;
        this.grid = grid;
        // tabsGrid and grid hold the same HorizontalGridView, so a change made through one is seen
        // through the other.
        this.tabsGrid = grid;
    }
}
