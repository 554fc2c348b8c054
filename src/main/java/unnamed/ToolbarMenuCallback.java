/*
 * Menu callbacks bound to a Toolbar. Item selection is never handled and always returns false. On
 * each menu update, unless the overflow presenter reports its overflow as showing, every
 * registered provider's host prepares the menu.
 */
package unnamed;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ToolbarMenuCallback implements MenuItemCallback, MenuUpdateCallback {
    public final Toolbar toolbar;

    public ToolbarMenuCallback(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public final boolean onMenuItemSelected(MenuModel menu, MenuItem menuItem) {
        return false;
    }

    @Override
    public final void onMenuUpdated(MenuModel menu) {
        Toolbar toolbar = this.toolbar;
        OverflowPresenter presenter = toolbar.a.D;
        if (presenter != null && presenter.isOverflowShowing()) {
            return;
        }
        // Each provider must be a HostMenuProvider, or the cast throws.
        for (MenuItemProvider provider : (CopyOnWriteArrayList<MenuItemProvider>) toolbar.Q.b) {
            ((HostMenuProvider) provider).host.prepareMenu(menu);
        }
    }
}
