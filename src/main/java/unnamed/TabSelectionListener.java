package unnamed;

import ua.lormelor.androidtv.cards.CardTabs;

/** Told which tab of the tab bar is chosen, and when a tab gains or loses focus. */
public interface TabSelectionListener {
    void onTabSelected(CardTabs tabs, TabItem item);

    void onTabFocusChanged(CardTabs tabs, TabItem item, boolean hasFocus);
}
