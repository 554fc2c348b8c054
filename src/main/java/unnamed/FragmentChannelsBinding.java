/*
 * Inflates fragment_channels with no parent and wraps its root and grid; the layout root must be a
 * BrowseFrameLayout or the cast throws.
 */
package unnamed;

import android.view.LayoutInflater;

import androidx.leanback.widget.BrowseFrameLayout;
import androidx.leanback.widget.VerticalGridView;

import ua.lormelor.androidtv.R;

/** The views of R.layout.fragment_channels (ChannelsFragment). */
public final class FragmentChannelsBinding {
    public final BrowseFrameLayout rootView;
    public final BrowseFrameLayout browseFrameLayout;
    public final VerticalGridView gridView;

    public FragmentChannelsBinding(BrowseFrameLayout rootView, BrowseFrameLayout browseFrameLayout, VerticalGridView gridView) {
        this.rootView = rootView;
        this.browseFrameLayout = browseFrameLayout;
        this.gridView = gridView;
    }

    /**
     * Each call inflates a new view tree and returns a new binding over it.
     */
    public static FragmentChannelsBinding inflate(LayoutInflater inflater) {
        BrowseFrameLayout root = (BrowseFrameLayout) inflater.inflate(R.layout.fragment_channels, null, false);
        // rootView and browseFrameLayout receive the same root view; gridView is null if R.id.grid
        // is absent.
        return new FragmentChannelsBinding(root, root, root.findViewById(R.id.grid));
    }
}
