/*
 * Turns one callback into one of two behaviors, chosen by the kind byte given at construction.
 * Kind 0 treats its argument as a device: it shows the activity's loading view and asks the
 * device-limit view model to delete that device. Any other kind treats the argument as an app
 * event and acts on the ordinal of its name: it shows the session-expired screen, recreates the
 * activity, or logs an error message. Every path returns null.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Objects;

import kotlin.jvm.functions.Function1;

import ua.lormelor.androidtv.MainActivity;
import ua.lormelor.common.models.Device;
import ua.lormelor.common.viewmodels.DeviceLimitViewModel;

public final class MainActivityCallback implements Function1 {
    public final MainActivity activity;
    public final byte kind;

    public MainActivityCallback(MainActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o) {
        // Any kind other than 0 takes the event branch, so the argument's runtime type must match
        // the kind or the cast throws ClassCastException.
        switch (kind) {
            case 0: {
                Device device = (Device) o;
                activity.showLoadingView();
                DeviceLimitViewModel viewModel = activity.dataViewModel;
                viewModel.deleteDevice(device);
                return null;
            }
            default: {
                AppEvent2 event = (AppEvent2) o;
                // Only ordinals 1, 2 and 7 do anything; every other event is ignored.
                switch (event.name.ordinal()) {
                    case 1:
                        activity.showSessionExpired();
                        break;
                    case 2:
                        // Throws if the view model is still null, before the activity is recreated.
                        Objects.requireNonNull(activity.userViewModel);
                        activity.recreate();
                        break;
                    case 7:
                        BaseBundle data = event.data;
                        // A missing bundle or a missing message string skips both reports.
                        // Otherwise the same text goes to Crashlytics as a log line and to
                        // Analytics as an app_error event, under the key message.
                        if (data != null) {
                            String err = data.getString("message");
                            if (err != null) {
                                FirebaseCrashlytics.getInstance().log(err);
                                Bundle bundle = new Bundle();
                                bundle.putString("message", err);
                                FirebaseAnalytics.getInstance(activity).logEvent("app_error", bundle);
                            }
                        }
                        break;
                }
                return null;
            }
        }
    }
}
