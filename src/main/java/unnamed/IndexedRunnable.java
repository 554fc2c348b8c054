package unnamed;

import androidx.leanback.widget.HorizontalGridView;
import androidx.recyclerview.widget.RecyclerView;

import ua.lormelor.androidtv.cards.CardTabs;

/**
 * Posted after a tab row moves to index. Kind 7 (the only one built) marks the tab now at index as
 * SubscriptionsFragment's selected tab; the view may be gone by the time it runs.
 */
public final class IndexedRunnable implements Runnable {
    public final Object target;
    public final int index;
    public final byte kind;

    public IndexedRunnable(Object target, int index, byte kind) {
        this.target = target;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public void run() {
        SubscriptionsFragment fragment = (SubscriptionsFragment) target;
        FragmentProfileSubscriptionsBinding binding = fragment.binding;
        if (binding == null) {
            return;
        }
        RecyclerView.ViewHolder holder = ((HorizontalGridView) binding.tabs).findViewHolderForAdapterPosition(index);
        if (holder != null) {
            fragment.selectedTab = (CardTabs) holder.itemView;
            fragment.selectedTab.setSelected(true);
        }
    }
}
