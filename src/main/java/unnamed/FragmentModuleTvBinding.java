/*
 * Implements ViewBinding over three passed-in views, so the TV module fragment and its listeners
 * share one object holding the info panel and the main grid.
 */
package unnamed;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import ua.lormelor.androidtv.widget.BrowseConstraingLayout;
import ua.lormelor.androidtv.widget.MainVerticalGrid;
import ua.lormelor.androidtv.widget.WidgetContentInfo;

/** The views of fragment_module_tv that ModuleTvFragment and its listeners look up. */
public final class FragmentModuleTvBinding implements ViewBinding {
    public final BrowseConstraingLayout root;
    public final WidgetContentInfo contentInfo;
    public final MainVerticalGrid mainGrid;

    public FragmentModuleTvBinding(BrowseConstraingLayout root, WidgetContentInfo contentInfo, MainVerticalGrid mainGrid) {
        this.root = root;
        this.contentInfo = contentInfo;
        this.mainGrid = mainGrid;
    }

    /**
     * Returns root as a plain View, so code that needs BrowseConstraingLayout reads the root field
     * instead.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
