/*
 * Handles three callbacks of the profile login activity, chosen by mode: 0 reacts to a
 * DevicesResult, 1 deletes a device picked in the limit dialog, and any other mode closes the
 * activity on an APP_UPDATED event. Mode 0 creates the other two, so the flow chains: a device
 * limit leads to mode 1, and a success registers mode 2 with Analytics.
 */
package unnamed;

import androidx.lifecycle.ViewModelLazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import ua.lormelor.common.viewmodels.DeviceLimitViewModel;
import android.view.View;

import java.util.Objects;

import ua.lormelor.androidtv.R;
import ua.lormelor.androidtv.modules.profile.ProfileLoginActivity;
import ua.lormelor.common.models.Device;
import ua.lormelor.common.models.DevicesResult;

public final class ProfileLoginCallback implements Function1 {
    public final byte mode;
    public final ProfileLoginActivity activity;

    public ProfileLoginCallback(ProfileLoginActivity profileLoginActivity, byte mode) {
        this.mode = mode;
        this.activity = profileLoginActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        byte mode = this.mode;
        Unit unit = Unit.INSTANCE;
        ProfileLoginActivity profileLoginActivity = this.activity;
        switch (mode) {
            case 0:
                ViewModelLazy lazyViewModel = profileLoginActivity.authViewModel;
                OnceValue onceValue = (OnceValue) obj;
                int flag = ProfileLoginActivity.$stable;
                // take reads the OnceValue's content; a null result matches no branch and the call
                // returns Unit.
                DevicesResult devicesResult = (DevicesResult) onceValue.take();
                Objects.toString(devicesResult);
                Object[] args = new Object[0];
                Logger3.d(args);
                if (devicesResult instanceof DevicesResult.Success) {
                    // Success clears sessionExpired, stores the returned token, fades in the
                    // loading view and registers a mode-2 callback under the activity's TAG.
                    profileLoginActivity.sessionExpired = false;
                    ((AuthViewModel) lazyViewModel.getValue()).setToken(((DevicesResult.Success) devicesResult).getToken());
                    View findViewById = profileLoginActivity.findViewById(R.id.loading);
                    // getClass() makes a missing loading view fail here with NullPointerException
                    // rather than inside fadeIn.
                    findViewById.getClass();
                    AppUtils2.fadeIn(findViewById, 250L);
                    Analytics.register(profileLoginActivity.TAG, profileLoginActivity, new ProfileLoginCallback(profileLoginActivity, (byte) 2));
                } else if (devicesResult instanceof DevicesResult.Limit) {
                    // Choosing a device in the dialog runs mode 1, which asks the profile view
                    // model to delete it.
                    new DeviceDialog(profileLoginActivity, ((DevicesResult.Limit) devicesResult).getDevices(), new ProfileLoginCallback(profileLoginActivity, (byte) 1)).show();
                } else if (devicesResult instanceof DevicesResult.Error) {
                    // On error showFragment is called, the stored profile preference is removed
                    // with apply, which writes asynchronously, and a session-expired alert with
                    // one OK button appears.
                    profileLoginActivity.showFragment();
                    ((AuthViewModel) lazyViewModel.getValue()).repository.getPrefs().getPreferences().edit().remove("lormelor.user.profile").apply();
                    AlertDialogBuilder3 dialog = new AlertDialogBuilder3(profileLoginActivity);
                    dialog.setTitle(R.string.an_error_occured);
                    dialog.setMessage(R.string.session_expired_message);
                    dialog.setButton(R.string.button_ok, null);
                    dialog.show();
                }
                return unit;
            case 1:
                Device device = (Device) obj;
                int deviceFlag = ProfileLoginActivity.$stable;
                DeviceLimitViewModel accountViewModel = (DeviceLimitViewModel) profileLoginActivity.profileViewModel.getValue();
                accountViewModel.deleteDevice(device);
                return unit;
            default:
                AppEvent2 event = (AppEvent2) obj;
                int eventFlag = ProfileLoginActivity.$stable;
                // Only an APP_UPDATED event closes the activity; every other event is ignored.
                if (event.name == EventType.APP_UPDATED) {
                    profileLoginActivity.finish();
                }
                return unit;
        }
    }
}
