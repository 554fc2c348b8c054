/*
 * Holds the profile screen's views in final fields set by the constructor. root and layout come in
 * as separate arguments, and nothing here checks that they are the same view.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.leanback.widget.VerticalGridView;

import ua.lormelor.androidtv.widget.BrowseConstraingLayout;
import ua.lormelor.androidtv.widget.TriolanCopyrightTextView;

/** The views of fragment_module_profile that ProfileFragment looked up. */
public final class FragmentModuleProfileBinding {
    public final BrowseConstraingLayout root;
    public final BrowseConstraingLayout layout;
    public final VerticalGridView grid;
    public final ImageView logo;
    public final FrameLayout container;
    public final TriolanCopyrightTextView copyright;

    /**
     * Stores the six views unchecked in field order, so a null argument leaves its field null.
     */
    public FragmentModuleProfileBinding(BrowseConstraingLayout root, BrowseConstraingLayout layout, VerticalGridView grid,
            ImageView logo, FrameLayout container, TriolanCopyrightTextView copyright) {
        this.root = root;
        this.layout = layout;
        this.grid = grid;
        this.logo = logo;
        this.container = container;
        this.copyright = copyright;
    }
}
