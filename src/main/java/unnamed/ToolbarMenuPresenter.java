/*
 * Lets a Toolbar show one menu item's action view in place of its other children. Expanding moves
 * the action view in and parks the other children in the toolbar's O list; collapsing puts them
 * back and forgets the item. expandedItem tracks the one expanded item, and updateMenuView and
 * initForMenu collapse it when it leaves the menu or the menu is replaced.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;

public final class ToolbarMenuPresenter implements MenuPresenterContract {
    public ToolbarMenuItem expandedItem;
    public ChannelData menu;
    public final Toolbar toolbar;

    public ToolbarMenuPresenter(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public final void onCloseMenu(ChannelData chanelData, boolean z) {
    }

    @Override
    public final boolean onSubMenuSelected(SubMenuBuilder subMenuBuilder) {
        return false;
    }

    @Override
    public final boolean collapseItemActionView(ToolbarMenuItem menuPresenter) {
        Toolbar toolbar = this.toolbar;
        View view = toolbar.s;
        if (view instanceof CollapsibleActionView) {
            ((CollapsibleActionWrapper) ((CollapsibleActionView) view)).actionView.onActionViewCollapsed();
        }
        toolbar.removeView(toolbar.s);
        toolbar.removeView(toolbar.r);
        toolbar.s = null;
        ArrayList arrayList = toolbar.O;
        // Views are added from the end of O back to the start, reversing the order in which expand
        // stored them; children A, B, C were stored as C, B, A and come back as A, B, C.
        for (int size = arrayList.size() - 1; size >= 0; size--) {
            toolbar.addView((View) arrayList.get(size));
        }
        // Clearing O keeps the next expand from re-adding stale views.
        arrayList.clear();
        this.expandedItem = null;
        toolbar.requestLayout();
        menuPresenter.expanded = false;
        menuPresenter.menu.onItemsChanged(false);
        toolbar.t();
        return true;
    }

    @Override
    public final boolean expandItemActionView(ToolbarMenuItem menuPresenter) {
        Toolbar toolbar = this.toolbar;
        toolbar.c();
        ViewParent parent = toolbar.r.getParent();
        // Moves r into this toolbar when some other parent holds it.
        if (parent != toolbar) {
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(toolbar.r);
            }
            toolbar.addView(toolbar.r);
        }
        View actionView = menuPresenter.getActionView();
        toolbar.s = actionView;
        this.expandedItem = menuPresenter;
        ViewParent parent2 = actionView.getParent();
        if (parent2 != toolbar) {
            if (parent2 instanceof ViewGroup) {
                ((ViewGroup) parent2).removeView(toolbar.s);
            }
            ToolbarLayoutParams generateDefaultLayoutParams = Toolbar.h();
            // Keeps only the vertical bits of x (mask 112) and adds START gravity (8388611).
            generateDefaultLayoutParams.gravity = (toolbar.x & 112) | 8388611;
            generateDefaultLayoutParams.type = 2;
            toolbar.s.setLayoutParams(generateDefaultLayoutParams);
            toolbar.addView(toolbar.s);
        }
        // Children are walked from last to first so that removeViewAt does not shift the indexes
        // still to be visited; views whose params type is 2, and the view a, stay in place.
        for (int childCount = toolbar.getChildCount() - 1; childCount >= 0; childCount--) {
            View childAt = toolbar.getChildAt(childCount);
            if (((ToolbarLayoutParams) childAt.getLayoutParams()).type != 2 && childAt != toolbar.a) {
                toolbar.removeViewAt(childCount);
                toolbar.O.add(childAt);
            }
        }
        toolbar.requestLayout();
        menuPresenter.expanded = true;
        menuPresenter.menu.onItemsChanged(false);
        View view = toolbar.s;
        if (view instanceof CollapsibleActionView) {
            ((CollapsibleActionWrapper) ((CollapsibleActionView) view)).actionView.onActionViewExpanded();
        }
        toolbar.t();
        return true;
    }

    @Override
    public final boolean flagActionItems() {
        return false;
    }

    @Override
    public final void updateMenuView() {
        // If the expanded item is no longer among the menu's items, or there is no menu, it is
        // collapsed; finding it returns early and leaves it expanded.
        if (this.expandedItem != null) {
            ChannelData chanelData = this.menu;
            if (chanelData != null) {
                int size = chanelData.items.size();
                for (int i = 0; i < size; i++) {
                    if (this.menu.getItem(i) == this.expandedItem) {
                        return;
                    }
                }
            }
            collapseItemActionView(this.expandedItem);
        }
    }

    @Override
    public final void initForMenu(Context context, ChannelData chanelData) {
        ChannelData chanelData2 = this.menu;
        if (chanelData2 != null) {
            ToolbarMenuItem menuPresenter = this.expandedItem;
            if (menuPresenter != null) {
                // Collapses the item through the old menu before that menu is replaced.
                chanelData2.collapseItemActionView(menuPresenter);
            }
        }
        this.menu = chanelData;
    }
}
