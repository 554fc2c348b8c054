package unnamed;

import android.view.View;

import ua.lormelor.androidtv.cards.CardTabs;

/**
 * TvodPricesFragment's step posted after the new adapters are set: kind 0 moves focus to the price
 * grid, kind 1 marks the first payment tab selected, as a click on it does (TabListener).
 */
public final class LayoutRunnable implements Runnable {
    public final TvodPricesFragment fragment;
    public final byte kind;

    public LayoutRunnable(TvodPricesFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        FragmentTvodPricesBinding binding = fragment.binding;
        if (kind == 0) {
            binding.grid.requestFocus();
            return;
        }
        View first = binding.tabs.getChildAt(0);
        if (first instanceof CardTabs) {
            new TabListener(fragment).onTabSelected((CardTabs) first, null);
        }
    }
}
