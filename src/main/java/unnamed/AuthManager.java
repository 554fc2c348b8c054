package unnamed;

import android.content.Intent;
import android.net.Uri;

import java.util.List;

import ua.lormelor.androidtv.MainActivity;
import ua.lormelor.common.models.PopupAction;
import ua.lormelor.common.models.StartupPopup;

/**
 * MainActivity's answer to a start-up popup's action: the link opens like a deep link, and selected
 * tells the dismiss listener that the start screen is not to be opened.
 */
public final class AuthManager {
    public final MainActivity activity;
    public final List popups;
    public final boolean[] selected;

    public AuthManager(MainActivity activity, List popups, boolean[] selected) {
        this.activity = activity;
        this.popups = popups;
        this.selected = selected;
    }

    public final void onPopupAction(StartupPopup popup, PopupAction action) {
        selected[0] = true;
        activity.mainBrowseFragment.handleDeepLink(new Intent(Intent.ACTION_VIEW, Uri.parse(action.getLink())), false);
    }
}
