/*
 * Routes a click to one MainTabFragment action chosen by a byte code fixed at construction. Codes
 * 0, 1 and 2, and any other value besides 3, forward the fragment's first, second, third or fourth
 * CardTabs row to the fragment's tabClickListener, together with the item that row returns now.
 * Code 3 only moves focus back to the fragment's selected tab view. The fragment's binding is read
 * when the click happens, not when the listener is built, so it must be set by then.
 */
package unnamed;

import android.view.View;

import ua.lormelor.androidtv.cards.CardTabs;

public final class CardTabsClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 to 2 pick the first to third tab row, 3 restores focus, and
     * every other value picks the fourth row.
     */
    public final byte action;
    public final MainTabFragment owner;

    public CardTabsClickListener(MainTabFragment mainTabFragment, byte b) {
        this.action = b;
        this.owner = mainTabFragment;
    }

    @Override
    public final void onClick(View view) {
        byte b = this.action;
        final MainTabFragment mainTabFragment = this.owner;
        switch (b) {
            case 0:
                ScreenSizeCalculator screenSizeCalculator = mainTabFragment.tabClickListener;
                BindingHolder holder0 = mainTabFragment.binding;
                // getClass() acts as a null check here: a null binding throws NullPointerException
                // before any tab is touched.
                holder0.getClass();
                CardTabs cardTabs = (CardTabs) holder0.firstTabs;
                BindingHolder holder1 = mainTabFragment.binding;
                holder1.getClass();
                // The item is read from the same row that is passed as the first argument, so both
                // always describe one row; the getClass() below makes a null item fail here rather
                // than inside onTabClick.
                TabItem firstTab = ((CardTabs) holder1.firstTabs).getItem();
                firstTab.getClass();
                screenSizeCalculator.onTabClick(cardTabs, firstTab);
                break;
            case 1:
                ScreenSizeCalculator screenSizeCalculator1 = mainTabFragment.tabClickListener;
                BindingHolder holder3 = mainTabFragment.binding;
                holder3.getClass();
                CardTabs cardTabs2 = (CardTabs) holder3.secondTabs;
                BindingHolder holder4 = mainTabFragment.binding;
                holder4.getClass();
                TabItem tabItem = ((CardTabs) holder4.secondTabs).getItem();
                tabItem.getClass();
                screenSizeCalculator1.onTabClick(cardTabs2, tabItem);
                break;
            case 2:
                ScreenSizeCalculator screenSizeCalculator2 = mainTabFragment.tabClickListener;
                BindingHolder holder5 = mainTabFragment.binding;
                holder5.getClass();
                CardTabs cardTabs3 = (CardTabs) holder5.thirdTabs;
                BindingHolder holder7 = mainTabFragment.binding;
                holder7.getClass();
                TabItem item = ((CardTabs) holder7.thirdTabs).getItem();
                item.getClass();
                screenSizeCalculator2.onTabClick(cardTabs3, item);
                break;
            case 3:
                View view0 = mainTabFragment.selectedTab;
                // If no tab view is recorded, the click does nothing.
                if (view0 != null) {
                    view0.requestFocus();
                }
                break;
            // Catches code 4 and any other unlisted byte, all of which go to the fourth row.
            default:
                ScreenSizeCalculator screenSizeCalculator4 = mainTabFragment.tabClickListener;
                BindingHolder holder9 = mainTabFragment.binding;
                holder9.getClass();
                CardTabs cardTabs4 = (CardTabs) holder9.fourthTabs;
                BindingHolder holder10 = mainTabFragment.binding;
                holder10.getClass();
                TabItem tabItem2 = ((CardTabs) holder10.fourthTabs).getItem();
                tabItem2.getClass();
                screenSizeCalculator4.onTabClick(cardTabs4, tabItem2);
                break;
        }
    }
}
