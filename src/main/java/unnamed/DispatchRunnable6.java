/*
 * For kind 0, selects the tab at index in a PromotionsFragment tab grid. It deselects the
 * previously selected CardTabs, selects the grid child at index, shows that tab's content by its
 * item id (0 when there is no item), and then focuses the grid. Every other kind does nothing.
 */
package unnamed;

import android.view.View;

import androidx.leanback.widget.HorizontalGridView;

import ua.lormelor.androidtv.cards.CardTabs;

public final class DispatchRunnable6 implements Runnable {
    public final byte kind;
    public final Object target;
    /**
     * Stored as a byte, so an index above 127 wraps to a negative number and never matches a child
     * position.
     */
    public final byte index;

    public DispatchRunnable6(Object target, int index, byte kind) {
        this.kind = kind;
        this.target = target;
        this.index = (byte) index;
    }

    @Override
    public final void run() {
        byte action = kind;
        byte position = index;
        Object obj = target;
        switch (action) {
            case 0:
                PromotionsFragment promotionsFragment = (PromotionsFragment) obj;
                FragmentPromotionsBinding codecConfig = promotionsFragment.binding;
                int i = 0;
                // A null binding means there are no views, so nothing is selected or focused.
                if (codecConfig == null) {
                    return;
                }
                int childCount = ((HorizontalGridView) codecConfig.tabs).getChildCount();
                // Only children currently attached to the grid are compared; when index is at or
                // past childCount no tab changes, but the grid still requests focus.
                while (i < childCount) {
                    if (i == position) {
                        View view = promotionsFragment.tabs;
                        if (view != null) {
                            view.setSelected(false);
                        }
                        promotionsFragment.tabs = (CardTabs) ((HorizontalGridView) promotionsFragment.binding.tabs).getChildAt(position);
                        promotionsFragment.tabs.setSelected(true);
                        CardTabs cardTabs = promotionsFragment.tabs;
                        TabItem item;
                        // An unattached tab or a tab without an item falls back to id 0.
                        promotionsFragment.showTab((cardTabs == null || (item = cardTabs.getItem()) == null) ? 0 : item.id);
                    }
                    i++;
                }
                ((HorizontalGridView) promotionsFragment.binding.tabs).requestFocus();
                return;
        }
    }
}
