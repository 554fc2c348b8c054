/*
 * Links the subscriptions screen's tab row to its fragment. Focus entering the frame is sent to
 * the tab grid. Selecting a tab moves the selected state from the previous tab view to the new
 * one, shows that tab's content by id and records the tab on the hosting SubscriptionsActivity.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.leanback.widget.BrowseFrameLayout;
import androidx.leanback.widget.HorizontalGridView;

import ua.lormelor.androidtv.cards.CardTabs;
import ua.lormelor.androidtv.plans.SubscriptionsActivity;

public final class TabFocusListener implements BrowseFrameLayout.OnChildFocusListener, TabSelectionListener {
    public final SubscriptionsFragment holder;

    public TabFocusListener(SubscriptionsFragment holder) {
        this.holder = holder;
    }

    @Override
    public void onTabFocusChanged(CardTabs cardTabs, TabItem tabData, boolean z) {}

    @Override
    public boolean onRequestFocusInDescendants(int direction, Rect previouslyFocusedRect) {
        FragmentProfileSubscriptionsBinding state = holder.binding;
        state.getClass();
        // Focus is handed to the tabs grid, so entering the frame from any direction targets the
        // tabs first; the grid's result is returned as is.
        return ((HorizontalGridView)state.tabs).requestFocus(direction, previouslyFocusedRect);
    }

    @Override
    public void onRequestChildFocus(View child, View focused) {
        holder.getView();
        Logger3.log();
    }

    @Override
    public void onTabSelected(CardTabs cardTabs, TabItem tabData) {
        cardTabs.getClass();
        SubscriptionsFragment tabsHolder = holder;
        // The previous tab is cleared first, so only one tab view stays marked selected.
        View view = tabsHolder.selectedTab;
        if (view != null) {
            view.setSelected(false);
        }
        tabsHolder.selectedTab = cardTabs;
        cardTabs.setSelected(true);
        tabsHolder.showTab(tabData.id);
        SubscriptionsActivity activity = AppUtils2.getSubscriptionsActivity(tabsHolder);
        // Stored on the activity as lastTab after the content for the tab has been shown.
        activity.lastTab = tabData;
    }
}
