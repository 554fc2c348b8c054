/*
 * Inflates fragment_favorite_channels with no parent, finds each view by id and stores it in a
 * final field. The constructor, not the caller, decides that the browse layout is the root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.leanback.widget.BrowseFrameLayout;
import androidx.leanback.widget.VerticalGridView;

import ua.lormelor.androidtv.R;
import ua.lormelor.androidtv.widget.WidgetButton;

/** The views of R.layout.fragment_favorite_channels (FavoriteChannelsFragment). */
public final class FragmentFavoriteChannelsBinding {
    public final BrowseFrameLayout rootView;
    public final BrowseFrameLayout browseLayout;
    public final VerticalGridView gridView;
    public final LinearLayout contentLayout;
    public final ImageView icon;
    public final TextView message;
    public final WidgetButton button;
    public final ProgressBar progressBar;

    public FragmentFavoriteChannelsBinding(BrowseFrameLayout rootView, VerticalGridView gridView, LinearLayout contentLayout, ImageView icon,
            TextView message, WidgetButton button, ProgressBar progressBar) {
        this.rootView = rootView;
        // browseLayout is always the same object as rootView; the constructor takes no separate
        // argument for it.
        this.browseLayout = rootView;
        this.gridView = gridView;
        this.contentLayout = contentLayout;
        this.icon = icon;
        this.message = message;
        this.button = button;
        this.progressBar = progressBar;
    }

    public static FragmentFavoriteChannelsBinding inflate(LayoutInflater inflater) {
        BrowseFrameLayout root = (BrowseFrameLayout) inflater.inflate(R.layout.fragment_favorite_channels, null, false);
        // Each view comes from findViewById on the root, so a view whose id is missing from the
        // layout is null here rather than failing now. The root cast throws if the layout's root
        // is not a BrowseFrameLayout.
        return new FragmentFavoriteChannelsBinding(root, root.findViewById(R.id.grid), root.findViewById(R.id.content), root.findViewById(R.id.icon),
                root.findViewById(R.id.message), root.findViewById(R.id.button), root.findViewById(R.id.progress));
    }
}
