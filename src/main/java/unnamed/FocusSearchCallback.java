package unnamed;

import android.view.FocusFinder;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.BrowseFrameLayout;

import ua.lormelor.androidtv.modules.vod.VideoDetailActivity;

/**
 * A screen's focus search with the given FocusFinder, over its whole root. Kind 3: VideoFilterDialog
 * (its panel root); kind 28: VideoDetailActivity.
 */
public final class FocusSearchCallback implements BrowseFrameLayout.OnFocusSearchListener {
    public final Object host;
    public final FocusFinder finder;
    public final byte kind;

    public FocusSearchCallback(Object host, FocusFinder finder, byte kind) {
        this.host = host;
        this.finder = finder;
        this.kind = kind;
    }

    @Override
    public View onFocusSearch(View focused, int direction) {
        ViewGroup root = kind == 3 ? ((VideoFilterDialog) host).views.root : (ViewGroup) ((VideoDetailActivity) host).binding.frame;
        return finder.findNextFocus(root, focused, direction);
    }
}
