/*
 * Click handler for the profile selection screen, with three behaviours chosen by the mode byte.
 * Mode 0 sends the current profile's token to the account view model. Mode 1 clears the saved
 * profile and turns the fragment's callbacks off, and any other mode clears it and turns them on.
 */
package unnamed;

import android.view.View;

import ua.lormelor.common.models.UserProfile;
import ua.lormelor.common.viewmodels.DeviceLimitViewModel;

public final class ProfileClickListener implements View.OnClickListener {
    public final byte mode;
    public final ProfileSelectFragment fragment;

    public ProfileClickListener(ProfileSelectFragment profileSelectFragment, byte mode) {
        this.mode = mode;
        this.fragment = profileSelectFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View ignored) {
        ProfileSelectFragment profileSelectFragment = this.fragment;
        switch (this.mode) {
            case 0:
                UserProfile profile = profileSelectFragment.getProfileViewModel().currentProfile();
                // Without a current profile, no token update is sent.
                if (profile != null) {
                    DeviceLimitViewModel accountViewModel = profileSelectFragment.getAccountViewModel();
                    String jwt = profile.getJwt();
                    // A profile that has no token sends an empty string instead of null.
                    accountViewModel.updateToken(jwt != null ? jwt : "");
                }
                break;
            case 1:
                profileSelectFragment.clearSavedProfile();
                // The callbacks may be absent; the saved profile is cleared either way.
                Toggleable profileCallbacks = profileSelectFragment.getCallbacks();
                if (profileCallbacks != null) {
                    profileCallbacks.turnOff();
                    break;
                }
                break;
            default:
                profileSelectFragment.clearSavedProfile();
                Toggleable profileCallbacks2 = profileSelectFragment.getCallbacks();
                if (profileCallbacks2 != null) {
                    profileCallbacks2.turnOn();
                    break;
                }
                break;
        }
    }
}
