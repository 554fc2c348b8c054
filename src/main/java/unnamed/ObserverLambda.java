package unnamed;

import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ua.lormelor.androidtv.R;
import ua.lormelor.androidtv.cards.CardTabs;

/**
 * MyVideoFragment's observers by kind; 0: its categories, 1: its tabs. Kind 1 fills the sub-tab row (the ids are
 * showTab's positions) and is the row's listener: a sub-tab that takes focus or OK shows its fragment.
 */
public final class ObserverLambda implements Function1<Object, Unit>, TabSelectionListener {
    public final MyVideoFragment fragment;
    public final byte kind;

    public ObserverLambda(MyVideoFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        if (kind == 1 && value instanceof Integer) {
            // A tab position selects that tab.
            fragment.showTab((Integer) value);
        } else if (fragment.currentFragment == null) {
            // The first state shows the first tab.
            fragment.showTab(0);
        }
        if (kind == 1 && fragment.binding != null && fragment.binding.tabsGrid.getAdapter() == null) {
            // History, favourite channels, popular channels, all channels, purchases (5 shows what 4 shows).
            List<TabItem> tabs = Arrays.asList(new TabItem(0, fragment.getString(R.string.continue_watching), 4L),
                    new TabItem(1, fragment.getString(R.string.favorite_channels_category_title), 4L),
                    new TabItem(2, fragment.getString(R.string.top_channel_category_title), 4L),
                    new TabItem(3, fragment.getString(R.string.all_channels_category_title), 4L),
                    new TabItem(4, fragment.getString(R.string.promo_purchases_title), 4L));
            fragment.binding.tabsGrid.setAdapter(new TabAdapter(tabs, this, "stroke", false));
            // Marks the first sub-tab, the one shown, selected.
            fragment.binding.tabsGrid.post(new DispatchRunnable2(fragment, (byte) 13));
        }
        return Unit.INSTANCE;
    }

    @Override
    public void onTabSelected(CardTabs tabs, TabItem item) {
        if (tabs == fragment.categoryTabs) {
            return;
        }
        if (fragment.categoryTabs != null) {
            fragment.categoryTabs.setSelected(false);
            fragment.categoryTabs.setTabSelected(false);
        }
        fragment.categoryTabs = fragment.tabsCard = tabs;
        tabs.setSelected(true);
        tabs.setTabSelected(true);
        fragment.showTab(item.id);
    }

    @Override
    public void onTabFocusChanged(CardTabs tabs, TabItem item, boolean hasFocus) {
        if (hasFocus) {
            onTabSelected(tabs, item);
        }
    }
}
