/*
 * Focus-change callback for the four CardTabs in MainTabFragment's binding. invoke receives a view
 * and a Boolean focus flag and picks tabs0 to tabs3 by the kind tag. It then passes that tab, its
 * current item and the flag to the fragment's tabClickListener, and returns Unit on every path.
 */
package unnamed;

import kotlin.Unit;
import android.view.View;

import ua.lormelor.androidtv.cards.CardTabs;

public final class TabSelectListener implements m41 {

    public final MainTabFragment owner;
    public final byte kind;

    public TabSelectListener(MainTabFragment owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        byte b = kind;
        Unit unit = Unit.INSTANCE;
        MainTabFragment tabFragment = owner;
        View view = (View) param1;
        // Unboxing throws if param2 is null, and param1 must be a View or the cast throws.
        boolean hasFocus = (Boolean) param2;

        // kind 0, 1 and 2 pick tabs0, tabs1 and tabs2. Any other value, for example 3 or 7, leaves
        // through the empty default and uses tabs3 below.
        switch (b) {
            case 0:
                // The view is only null-checked; the tab is taken from the binding, not from the
                // view.
                view.getClass();
                ScreenSizeCalculator tabClickListener = tabFragment.tabClickListener;
                BindingHolder binding = tabFragment.binding;
                // Throws if the fragment's binding is null, so the listener must only fire while
                // the binding exists.
                binding.getClass();
                CardTabs tabs = ((CardTabs) binding.tabs0);
                BindingHolder binding2 = tabFragment.binding;
                binding2.getClass();
                TabItem item = ((CardTabs) binding2.tabs0).getItem();
                // A tab without a current item throws here instead of passing null on.
                item.getClass();
                tabClickListener.onTabFocusChanged(tabs, item, hasFocus);
                return unit;
            case 1:
                view.getClass();
                ScreenSizeCalculator tabClickListener2 = tabFragment.tabClickListener;
                BindingHolder binding3 = tabFragment.binding;
                binding3.getClass();
                CardTabs tabs2 = ((CardTabs) binding3.tabs1);
                BindingHolder binding4 = tabFragment.binding;
                binding4.getClass();
                TabItem item2 = ((CardTabs) binding4.tabs1).getItem();
                item2.getClass();
                tabClickListener2.onTabFocusChanged(tabs2, item2, hasFocus);
                return unit;
            case 2:
                view.getClass();
                ScreenSizeCalculator tabClickListener3 = tabFragment.tabClickListener;
                BindingHolder binding5 = tabFragment.binding;
                binding5.getClass();
                CardTabs tabs3 = ((CardTabs) binding5.tabs2);
                BindingHolder binding6 = tabFragment.binding;
                binding6.getClass();
                TabItem item3 = ((CardTabs) binding6.tabs2).getItem();
                item3.getClass();
                tabClickListener3.onTabFocusChanged(tabs3, item3, hasFocus);
                return unit;
            default:

        }
        view.getClass();
        ScreenSizeCalculator tabClickListener4 = tabFragment.tabClickListener;
        BindingHolder binding7 = tabFragment.binding;
        binding7.getClass();
        CardTabs tabs4 = ((CardTabs) binding7.tabs3);
        BindingHolder binding8 = tabFragment.binding;
        binding8.getClass();
        TabItem item4 = ((CardTabs) binding8.tabs3).getItem();
        item4.getClass();
        tabClickListener4.onTabFocusChanged(tabs4, item4, hasFocus);
        return unit;
    }
}
