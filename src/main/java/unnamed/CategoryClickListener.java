/*
 * Handles clicks in a DrawerFragment and picks its action from the mode byte: mode 0 toggles the
 * drawer's expanded flag and calls updateExpandedState, while mode 1 and every other mode each
 * look up one fixed category and pass it to the drawer's listener.
 */
package unnamed;

import android.view.View;

import ua.lormelor.common.models.ChannelCategory;

public final class CategoryClickListener implements View.OnClickListener {
    public final byte mode;
    public final DrawerFragment host;

    public CategoryClickListener(DrawerFragment drawer, byte mode) {
        this.mode = mode;
        this.host = drawer;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DrawerFragment host = this.host;
        switch (this.mode) {
            case 0:
                // The flag is flipped before updateExpandedState runs, so that method sees the new
                // value.
                host.expanded ^= true;
                host.updateExpandedState();
                return;
            case 1:
                {
                    ChannelCategory category = host.getViewModel().findCategory(90003L);
                    // A missing category or an unset listener makes the click do nothing, and no
                    // error is raised.
                    if (category != null) {
                        DrawerListener listener = host.listener;
                        if (listener != null) {
                            listener.onCategorySelected(category);
                        }
                    }
                    return;
                }
            default:
                {
                    ChannelCategory category = host.getViewModel().findCategory(90006L);
                    if (category != null) {
                        DrawerListener listener = host.listener;
                        if (listener != null) {
                            listener.onCategorySelected(category);
                        }
                    }
                    return;
                }
        }
    }
}
