/*
 * Rebinds DrawerFragment's categories from two callbacks chosen by type: type 0 does so only when
 * its argument is a LoadSuccess, any other type on every call.
 */
package unnamed;

import ua.lormelor.common.models.UserSettings;

public final class UserSettingsCallback implements Function1 {
    public final byte type;
    public final DrawerFragment fragment;

    public UserSettingsCallback(DrawerFragment drawerFragment, byte type) {
        this.type = type;
        this.fragment = drawerFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                // A non-null argument that is not an ErrorBase throws ClassCastException; null
                // passes the cast and fails instanceof, so nothing happens.
                if (((ErrorBase) obj) instanceof LoadSuccess) {
                    this.fragment.bindCategories();
                }
                return Unit.INSTANCE;
            default:
                UserSettings settings = (UserSettings) obj;
                DrawerFragment drawerFragment = this.fragment;
                drawerFragment.bindCategories();
                return Unit.INSTANCE;
        }
    }
}
