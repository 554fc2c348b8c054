/*
 * Handles Play Core's update check result for this app. When an update is available and Play
 * allows the immediate type for it, it starts Play's full-screen update flow for the stored
 * activity, through the stored manager.
 */
package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

import ua.lormelor.androidtv.MainActivity;

/** Play Core's answer to MainActivity's update check: an available update starts Play's update flow. */
public final class UpdateInfoListener implements OnSuccessListener<AppUpdateInfo> {
    public final MainActivity activity;
    public final AppUpdateManager updateManager;

    public UpdateInfoListener(MainActivity activity, AppUpdateManager updateManager) {
        this.activity = activity;
        this.updateManager = updateManager;
    }

    @Override
    public void onSuccess(AppUpdateInfo info) {
        // The availability code goes to Logger3.d on every result, before the check, so results
        // that start no flow are recorded too.
        Logger3.d(info.updateAvailability());
        // Both conditions must hold. If an update is available but Play does not allow the
        // immediate type, nothing is started, and a flexible flow is never started here.
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            updateManager.startUpdateFlow(info, activity, AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE));
        }
    }
}
