package unnamed;

import androidx.lifecycle.Observer;

import ua.lormelor.androidtv.MainActivity;
import ua.lormelor.common.models.ApiError;

/** MainActivity's observers of the start-up error (kind 1) and message (kind 2): both land on the splash screen. */
public final class ObserverCallback implements Observer {
    public final MainActivity activity;
    public final byte kind;

    public ObserverCallback(MainActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        if (kind == 1) {
            activity.splashScreen.setError((ApiError) value);
        } else {
            activity.splashScreen.setMessage((String) value);
        }
    }
}
