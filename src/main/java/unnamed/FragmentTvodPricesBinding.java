/*
 * Holds the TVOD prices screen's views in final fields set once by the constructor, so the
 * fragment reaches the quality tabs, the price grid and the texts directly.
 */
package unnamed;

import android.widget.TextView;

import androidx.leanback.widget.HorizontalGridView;

import ua.lormelor.androidtv.widget.BrowseConstraingLayout;
import ua.lormelor.androidtv.widget.MyVerticalbGridView;
import ua.lormelor.androidtv.widget.WidgetBack;

/** The views of fragment_tvod_prices (TvodPricesFragment). */
public final class FragmentTvodPricesBinding {
    public final BrowseConstraingLayout root;
    public final WidgetBack back;
    public final MyVerticalbGridView grid;
    public final HorizontalGridView tabs;
    public final TextView textDescription;
    public final TextView textSelectQuality;
    public final TextView title;

    /**
     * The three TextViews come last and share a type, so their order here decides which text each
     * field changes; a swap would still compile.
     */
    public FragmentTvodPricesBinding(BrowseConstraingLayout root, WidgetBack back, MyVerticalbGridView grid, HorizontalGridView tabs,
            TextView textDescription, TextView textSelectQuality, TextView title) {
        this.root = root;
        this.back = back;
        this.grid = grid;
        this.tabs = tabs;
        this.textDescription = textDescription;
        this.textSelectQuality = textSelectQuality;
        this.title = title;
    }
}
