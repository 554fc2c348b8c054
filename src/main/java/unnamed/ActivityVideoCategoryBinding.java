/*
 * Holds the category screen's views as final fields, each set once in the constructor. Several
 * fields are aliases of the same objects: frame and contentFrame are both filtersArrow, label is
 * noAvailableMovies, and details is description. A change made through either name therefore
 * affects the one view behind it.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.leanback.widget.VerticalGridView;

import ua.lormelor.androidtv.widget.BrowseConstraingLayout;
import ua.lormelor.androidtv.widget.WidgetGraphicBackground;
import ua.lormelor.androidtv.widget.WidgetVideoDescription;

/** The views of activity_video_category that VideoCategoryActivity keeps; the root is also the content layout. */
public final class ActivityVideoCategoryBinding {
    public final BrowseConstraingLayout root;
    public final BrowseConstraingLayout contentLayout;
    public final FrameLayout filtersArrow;
    public final WidgetGraphicBackground background;
    public final VerticalGridView grid;
    public final ProgressBar loadingBar;
    public final TextView noAvailableMovies;
    public final ImageView topLogo;
    public final WidgetVideoDescription description;
    /** The names the dismiss listener and the filter load use for the same views. */
    public final FrameLayout frame, contentFrame;
    public final TextView label;
    public final WidgetVideoDescription details;

    /**
     * Only nine views are passed in and the alias fields are derived from them below, so adding a
     * view takes one new parameter and one assignment.
     */
    public ActivityVideoCategoryBinding(BrowseConstraingLayout root, BrowseConstraingLayout contentLayout,
            FrameLayout filtersArrow, WidgetGraphicBackground background, VerticalGridView grid, ProgressBar loadingBar,
            TextView noAvailableMovies, ImageView topLogo, WidgetVideoDescription description) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.filtersArrow = filtersArrow;
        this.background = background;
        this.grid = grid;
        this.loadingBar = loadingBar;
        this.noAvailableMovies = noAvailableMovies;
        this.topLogo = topLogo;
        this.description = description;
        // In this chained assignment contentFrame gets filtersArrow and frame gets the same value,
        // so all three names share one FrameLayout.
        this.frame = this.contentFrame = filtersArrow;
        this.label = noAvailableMovies;
        this.details = description;
    }
}
