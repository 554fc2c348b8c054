package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.leanback.widget.HorizontalGridView;

import ua.lormelor.androidtv.cards.CardTabs;

public final class TabFocusListener implements FocusListener, TabSelectionListener {
    public final CardTabsHolder holder;

    public TabFocusListener(CardTabsHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onTabFocusChanged(CardTabs cardTabs, TabData tabData, boolean z) {}

    @Override
    public boolean onRequestFocus(int direction, Rect previouslyFocusedRect) {
        // state must be non-null. Focus requests go straight to its grid view.
        CardListState state = holder.state;
        state.getClass();
        return ((HorizontalGridView)state.gridView).requestFocus(direction, previouslyFocusedRect);
    }

    @Override
    public void onFocusChanged(View view) {
        Logger3 logger = LoggerHolder.EMPTY_INSTANCE;
        holder.getView();
        logger.log();
    }

    @Override
    public void onTabSelected(CardTabs cardTabs, TabData tabData) {
        cardTabs.getClass();
        // The previous tab is deselected before the new one is selected, so only one tab stays
        // selected. The choice is also stored on SubscriptionsActivity.
        CardTabsHolder tabsHolder = holder;
        View view = tabsHolder.selectedTab;
        if (view != null) {
            view.setSelected(false);
        }
        tabsHolder.selectedTab = cardTabs;
        cardTabs.setSelected(true);
        tabsHolder.showTabContent(tabData.id);
        SubscriptionsActivity activity = AppUtils2.getSubscriptionsActivity(tabsHolder);
        activity.selectedTab = tabData;
    }
}
