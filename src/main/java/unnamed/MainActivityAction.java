package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ua.lormelor.androidtv.MainActivity;

/**
 * MainActivity's actions chosen by kind. 6: a subprofile (kids or main) was chosen in the picker,
 * so the content is loaded again for it.
 */
public final class MainActivityAction implements Function0<Unit> {
    public final MainActivity activity;
    public final byte kind;

    public MainActivityAction(MainActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        activity.refreshData();
        return Unit.INSTANCE;
    }
}
