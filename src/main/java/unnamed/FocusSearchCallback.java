/*
 * Keeps focus searches inside VideoDetailActivity's frame view, so arrow keys move only among that
 * frame's children; the kind byte is accepted but not stored.
 */
package unnamed;

import android.view.FocusFinder;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.BrowseFrameLayout;

import ua.lormelor.androidtv.modules.vod.VideoDetailActivity;

/** Kind 28: VideoDetailActivity's focus search, with the given FocusFinder over the screen's root. */
public final class FocusSearchCallback implements BrowseFrameLayout.OnFocusSearchListener {
    public final VideoDetailActivity activity;
    public final FocusFinder finder;

    public FocusSearchCallback(VideoDetailActivity activity, FocusFinder finder, byte kind) {
        this.activity = activity;
        this.finder = finder;
    }

    @Override
    public View onFocusSearch(View focused, int direction) {
        // The frame is read from the activity's binding at each search, not at construction.
        return finder.findNextFocus((ViewGroup) activity.binding.frame, focused, direction);
    }
}
