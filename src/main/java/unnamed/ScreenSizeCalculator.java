package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.leanback.widget.BrowseFrameLayout;

/**
 * Child-focus listener of the browse screens, by kind: 18 tells ModuleVodFragment which row and card took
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
            ModuleVodFragment fragment = (ModuleVodFragment) target;
            // The row that took focus: the banner area, or a row of cards in the grid.
            if (child == fragment.binding.bannersView) fragment.contentType = PromoType.BANNER;
            else if (child == fragment.binding.gridContent) fragment.contentType = PromoType.VIDEO;
            ((ModuleVodFragment) target).onItemFocused(focused);
        }
    }
}
