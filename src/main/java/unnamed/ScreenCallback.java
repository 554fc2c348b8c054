package unnamed;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ua.lormelor.androidtv.modules.profile.ProfileLoginActivity;

/**
 * A browse screen's deep links without arguments: kind 1 "auth" opens the login screen; kind 0 "invite" has no
 * screen in this app and is only logged.
 */
public final class ScreenCallback implements Function0 {
    public final BrowseFragment2 fragment;
    public final byte kind;

    public ScreenCallback(BrowseFragment2 fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 1) {
            fragment.startActivity(new Intent(fragment.requireContext(), ProfileLoginActivity.class));
        } else {
            Logger3.d(new Object[0]);
        }
        return Unit.INSTANCE;
    }
}
