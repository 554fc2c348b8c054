/*
 * Adapts a menu's items for a list while leaving out the item currently expanded: selectedPosition
 * holds that item's index, getCount drops one and getItem steps over it, and notifyDataSetChanged
 * refreshes the index before the list re-reads. With items A, B, C, D and C expanded at index 2,
 * the list shows three rows, positions 0, 1 and 2 giving A, B and D.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public final class ExcludeSelectedAdapter extends BaseAdapter {
    public final SelectionHost owner;
    /**
     * -1 means nothing is excluded and every item is listed.
     */
    public int selectedPosition = -1;

    public ExcludeSelectedAdapter(SelectionHost selectionHost) {
        this.owner = selectionHost;
        syncSelectedPosition();
    }

    public final void syncSelectedPosition() {
        MenuModel menu = this.owner.menu;
        MenuItemModel expandedItem = menu.expandedItem;
        this.selectedPosition = -1;
        if (expandedItem != null) {
            menu.ensureLoaded();
            ArrayList items = menu.items;
            int size = items.size();
            for (int i = 0; i < size; i++) {
                // Items are matched by identity; an expanded item not found in the list leaves the
                // index at -1, so nothing is hidden.
                if (((MenuItemModel) items.get(i)) == expandedItem) {
                    this.selectedPosition = i;
                    return;
                }
            }
        }
    }

    @Override // android.widget.Adapter
    public final MenuItemModel getItem(int position) {
        MenuModel menu = this.owner.menu;
        menu.ensureLoaded();
        ArrayList items = menu.items;
        int selected = this.selectedPosition;
        if (selected >= 0 && position >= selected) {
            position++;
        }
        return (MenuItemModel) items.get(position);
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        MenuModel menu = this.owner.menu;
        menu.ensureLoaded();
        int size = menu.items.size();
        int selected = this.selectedPosition;
        return selected < 0 ? size : size - 1;
    }

    @Override // android.widget.Adapter
    public final long getItemId(int position) {
        return position;
    }

    @Override // android.widget.Adapter
    public final View getView(int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            SelectionHost selectionHost = this.owner;
            // A recycled view is reused; a fresh one is inflated from the host's layout, whose
            // root must be an ItemView for the bind call.
            view = selectionHost.inflater.inflate(selectionHost.layoutResId, viewGroup, false);
        }
        ((ItemView) view).bind(getItem(position));
        return view;
    }

    @Override // android.widget.BaseAdapter
    public final void notifyDataSetChanged() {
        syncSelectedPosition();
        super.notifyDataSetChanged();
    }
}
