package unnamed;

import androidx.lifecycle.Observer;

import ua.lormelor.androidtv.MainActivity;
import ua.lormelor.common.models.UserInterface;

/** MainActivity's observer of the interface state (kind 0): each colour scheme the start-up applies. */
public final class StateObserver implements Observer {
    public final MainActivity activity;
    public final byte kind;

    public StateObserver(MainActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        activity.applyUi((UserInterface) value);
    }
}
