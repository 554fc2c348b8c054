/*
 * Holds the EPG dialog's views in final fields set by the constructor: three leanback
 * VerticalGridViews for categories, channels and programs, plus an empty-favourites layout, a
 * no-program hint and a progress bar.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.leanback.widget.VerticalGridView;

import ua.lormelor.androidtv.widget.BrowseConstraingLayout;

/** Views of dialog_epg (ActivityFragment). */
public final class DialogEpgBinding {
    public final BrowseConstraingLayout root;
    /**
     * container has the same type as root; they are separate views, and only constructor position
     * tells them apart.
     */
    public final BrowseConstraingLayout container;
    public final LinearLayout emptyFav;
    /**
     * The three grids share one type, so the constructor's arguments must keep the order
     * categories, channels, programs.
     */
    public final VerticalGridView categoriesGrid;
    public final VerticalGridView channelsGrid;
    public final VerticalGridView programsGrid;
    public final TextView noProgramHint;
    public final ProgressBar progressBar;

    public DialogEpgBinding(BrowseConstraingLayout root, BrowseConstraingLayout container, LinearLayout emptyFav, VerticalGridView categoriesGrid, VerticalGridView channelsGrid, VerticalGridView programsGrid, TextView noProgramHint, ProgressBar progressBar) {
        this.root = root;
        this.container = container;
        this.emptyFav = emptyFav;
        this.categoriesGrid = categoriesGrid;
        this.channelsGrid = channelsGrid;
        this.programsGrid = programsGrid;
        this.noProgramHint = noProgramHint;
        this.progressBar = progressBar;
    }
}
