package unnamed;

import androidx.lifecycle.Observer;

import ua.lormelor.androidtv.MainActivity;
import ua.lormelor.common.models.UserSettings;

/**
 * MainActivity's observer of the interface state (kind 0): the start settings that the start-up run posts carry the
 * user interface (logo, colours, splash) that the activity applies; the channel's other values (a reset, the colour
 * schemes) leave it as it is.
 */
public final class StateObserver implements Observer {
    public final MainActivity activity;
    public final byte kind;

    public StateObserver(MainActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        if (value instanceof UserSettings) {
            activity.applyUi(((UserSettings) value).getUi());
        }
    }
}
