/*
 * Forwards action expand and collapse callbacks to another listener, first passing each MenuItem
 * through the mapper so the delegate receives the mapped item; the delegate's boolean result is
 * returned unchanged.
 */
package unnamed;

import android.view.MenuItem;

public final class MenuItemExpandWrapper implements MenuItem.OnActionExpandListener {
    public final MenuItemMapper mapper;
    public final MenuItem.OnActionExpandListener delegate;

    public MenuItemExpandWrapper(MenuItemMapper mapper, MenuItem.OnActionExpandListener callback) {
        this.mapper = mapper;
        this.delegate = callback;
    }

    @Override
    public final boolean onMenuItemActionCollapse(MenuItem item) {
        return delegate.onMenuItemActionCollapse(mapper.map(item));
    }

    @Override
    public final boolean onMenuItemActionExpand(MenuItem item) {
        return delegate.onMenuItemActionExpand(mapper.map(item));
    }
}
