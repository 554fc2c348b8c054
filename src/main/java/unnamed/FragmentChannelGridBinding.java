/*
 * Inflates fragment_channel_grid with no parent and wraps its views; a layout root that is not a
 * BrowseFrameLayout fails the cast.
 */
package unnamed;

import android.view.LayoutInflater;
import android.widget.ProgressBar;

import androidx.leanback.widget.BrowseFrameLayout;
import androidx.leanback.widget.VerticalGridView;

import ua.lormelor.androidtv.R;

/** The views of R.layout.fragment_channel_grid (ChannelGridFragment). */
public final class FragmentChannelGridBinding {
    public final BrowseFrameLayout rootFrame;
    public final BrowseFrameLayout browseFrame;
    public final VerticalGridView grid;
    public final ProgressBar progress;

    public FragmentChannelGridBinding(BrowseFrameLayout rootFrame, BrowseFrameLayout browseFrame, VerticalGridView grid, ProgressBar progress) {
        this.rootFrame = rootFrame;
        this.browseFrame = browseFrame;
        this.grid = grid;
        this.progress = progress;
    }

    public static FragmentChannelGridBinding inflate(LayoutInflater inflater) {
        // With a null parent the root comes back unattached, and its XML layout_ attributes are
        // not applied.
        BrowseFrameLayout root = (BrowseFrameLayout) inflater.inflate(R.layout.fragment_channel_grid, null, false);
        // The root fills both rootFrame and browseFrame, so they are one view; grid and progress
        // are null if those ids are missing from the layout.
        return new FragmentChannelGridBinding(root, root, root.findViewById(R.id.grid), root.findViewById(R.id.progress));
    }
}
