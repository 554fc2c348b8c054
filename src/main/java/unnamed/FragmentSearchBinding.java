/*
 * Holds the search screen's views in final fields set once by the constructor, so the fragment
 * reaches the input, the result grid, the empty text and the progress bar directly.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import ua.lormelor.androidtv.widget.BrowseConstraingLayout;
import ua.lormelor.androidtv.widget.MainVerticalGrid;

/** The views of R.layout.fragment_search (SearchFragment). */
public final class FragmentSearchBinding {
    public final BrowseConstraingLayout root;
    /**
     * root and layout have the same type and are stored separately, with no check that they
     * differ.
     */
    public final BrowseConstraingLayout layout;
    public final MainVerticalGrid gridView;
    public final TextView nothing;
    public final ProgressBar progressBar;
    public final EditText searchInput;
    /**
     * tabs is kept as a plain View, so a caller must cast it before using anything beyond View.
     */
    public final View tabs;

    /**
     * Arguments must come in this order. root and layout share a type, so a swap would compile
     * unnoticed.
     */
    public FragmentSearchBinding(BrowseConstraingLayout root, BrowseConstraingLayout layout, MainVerticalGrid gridView, TextView nothing,
            ProgressBar progressBar, EditText searchInput, View tabs) {
        this.root = root;
        this.layout = layout;
        this.gridView = gridView;
        this.nothing = nothing;
        this.progressBar = progressBar;
        this.searchInput = searchInput;
        this.tabs = tabs;
    }
}
