package unnamed;

import android.view.FocusFinder;
import android.view.View;

import androidx.leanback.widget.BrowseFrameLayout;

/**
 * Focus search of a screen's root, by kind: 13 PlaybackControlsFragment (left and right only, among
 * the controls), 21 MyVideoFragment (within its root); other kinds (26 FiltersFragment) leave the
 * default search.
 */
public final class FocusSearchHandler implements BrowseFrameLayout.OnFocusSearchListener {
    public final Object host;
    public final FocusFinder finder;
    public final byte kind;

    public FocusSearchHandler(Object host, FocusFinder finder, byte kind) {
        this.host = host;
        this.finder = finder;
        this.kind = kind;
    }

    public FocusSearchHandler(Object host, int kind) {
        this(host, null, (byte) kind);
    }

    @Override
    public View onFocusSearch(View focused, int direction) {
        switch (kind) {
            case 13:
                if (direction != View.FOCUS_LEFT && direction != View.FOCUS_RIGHT) return null;
                return finder.findNextFocus(((PlaybackControlsFragment) host).binding.browseLayout, focused, direction);
            case 21:
                return finder.findNextFocus(((MyVideoFragment) host).binding.layout, focused, direction);
            default:
                return null;
        }
    }
}
