/*
 * Passes a card tab's focus change on to the tab listener of the owning tabs view, together with
 * the tab's item and the card. invoke takes the view and a boolean focus flag. The view is only
 * null-checked through getClass, and the debug log gets an empty argument array.
 */
package unnamed;

import android.view.View;

import ua.lormelor.androidtv.cards.CardTabs;

public final class CardFocusListener implements SuspendFunction2 {

    public final TabItem item;
    public final TabsView owner;
    public final CardTabs cardTabs;

    public CardFocusListener(TabItem item, TabsView owner, CardTabs cardTabs) {
        this.item = item;
        this.owner = owner;
        this.cardTabs = cardTabs;
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        View view = (View) obj;
        boolean isFocused = (Boolean) obj1;

        view.getClass();
        Logger3 logger = ListenerRegistry.EMPTY_INSTANCE;
        TabItem tabItem = this.item;
        tabItem.toString();
        Object[] objArr = new Object[0];
        logger.getClass();
        Logger3.debug(objArr);
        TabSelectionListener tabSelectionListener = this.owner.tabListener;
        // If no listener is set, the focus change is dropped. Unit is returned either way.
        if (tabSelectionListener != null) {
            tabSelectionListener.onTabFocusChanged(this.cardTabs, tabItem, isFocused);
        }
        return UnitValue.INSTANCE;
    }
}
