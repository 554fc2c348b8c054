package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ua.lormelor.androidtv.MainActivity;

/**
 * MainActivity's answers from its dialogs, picked by kind. Kind 2: the user says the small screen
 * is a TV, so the screen check is switched off for good and startup goes on.
 */
public final class StatusCallback implements Function0 {
    public final MainActivity activity;
    public final byte kind;

    public StatusCallback(MainActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        activity.preferences.edit().putBoolean("ua.lormelor.androidtv.check_is_mobile", false).apply();
        activity.checkDeviceType();
        return Unit.INSTANCE;
    }
}
