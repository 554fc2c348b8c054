/*
 * Stores passed-in views in final fields: the CollectionGrid, a progress bar, and an empty state
 * made of a layout, two texts and a button.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.leanback.widget.BrowseFrameLayout;

import ua.lormelor.androidtv.widget.CollectionGrid;
import ua.lormelor.androidtv.widget.WidgetButton;

/** The views of R.layout.fragment_module_my_video_content_new (MyVideoPurchasedFragment). */
public final class FragmentModuleMyVideoContentNewBinding {
    public final BrowseFrameLayout root;
    public final WidgetButton emptyButton;
    public final LinearLayout emptyLayout;
    public final TextView emptyMessage;
    /** R.id.empty_title: the empty state's text. */
    public final TextView emptyText;
    public final CollectionGrid grid;
    public final ProgressBar progress;

    /**
     * Stores each argument unchecked in field order. emptyMessage and emptyText are separate
     * TextView arguments, so swapping the two at a call site would go unnoticed.
     */
    public FragmentModuleMyVideoContentNewBinding(BrowseFrameLayout root, WidgetButton emptyButton, LinearLayout emptyLayout, TextView emptyMessage,
            TextView emptyText, CollectionGrid grid, ProgressBar progress) {
        this.root = root;
        this.emptyButton = emptyButton;
        this.emptyLayout = emptyLayout;
        this.emptyMessage = emptyMessage;
        this.emptyText = emptyText;
        this.grid = grid;
        this.progress = progress;
    }
}
