/*
 * Callback notified when a menu item is selected or the menu changes.
 */
package unnamed;

import android.view.MenuItem;

public interface MenuActionCallback {
    void onItemSelected(MenuBuilder menu, MenuItem item);
    void onMenuChanged(MenuBuilder menu, MenuPresenter presenter);
}
