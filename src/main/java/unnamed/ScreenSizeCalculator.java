package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.leanback.widget.BrowseFrameLayout;

/**
 * Child-focus listener of the browse screens, by kind: 18 tells ModuleVodFragment which card took
 * focus; 19 (favorites), 21 (top channels) and 22 (channel grid) leave focus to the normal search.
 */
public final class ScreenSizeCalculator implements BrowseFrameLayout.OnChildFocusListener {
    public final Object target;
    public final byte kind;

    public ScreenSizeCalculator(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean onRequestFocusInDescendants(int direction, Rect previouslyFocusedRect) {
        return false;
    }

    @Override
    public void onRequestChildFocus(View child, View focused) {
        if (kind == 18) {
            ((ModuleVodFragment) target).onItemFocused(focused);
        }
    }
}
