/*
 * Keeps exactly one CardTabs selected. Each onTabSelected call deselects the tab stored on the
 * fragment, stores the new one and selects it. The focus callbacks do nothing.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.leanback.widget.BrowseFrameLayout;

import ua.lormelor.androidtv.cards.CardTabs;

/** TvodPricesFragment's payment tabs: only the chosen tab is marked selected (its tabs field); focus is left as it goes. */
public final class TabListener implements TabSelectionListener, BrowseFrameLayout.OnChildFocusListener {
    public final TvodPricesFragment fragment;

    public TabListener(TvodPricesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(CardTabs tabs, TabItem item) {
        // This is null on the first selection, when no tab has been chosen yet.
        if (fragment.tabs != null) {
            fragment.tabs.setSelected(false);
        }
        fragment.tabs = tabs;
        tabs.setSelected(true);
    }

    @Override
    public void onTabFocusChanged(CardTabs tabs, TabItem item, boolean hasFocus) {
    }

    @Override
    public boolean onRequestFocusInDescendants(int direction, Rect previouslyFocusedRect) {
        // Returning false leaves the frame's normal descendant focus search in charge.
        return false;
    }

    @Override
    public void onRequestChildFocus(View child, View focused) {
    }
}
