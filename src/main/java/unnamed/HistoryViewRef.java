package unnamed;

import androidx.fragment.app.Fragment;

/**
 * The history tab (-2) of the kids profile, opened by MainBrowseController. The tree describes no
 * content of it beyond its place in the tab routing, so it is an empty tab.
 */
public final class HistoryViewRef extends Fragment {
    /** The paging state MyVideoFragment hands its first (history) tab. */
    public HistoryController historyController;
}
