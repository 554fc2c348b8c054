/*
 * Boolean result callback for the two TV playback activities. On true it clears
 * App.instance.active and then runs the stored follow-up action, and on false it does nothing. The
 * mode byte is fixed by whichever constructor was used and selects the branch, but both branches
 * have the same effect.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ua.lormelor.androidtv.App;
import ua.lormelor.androidtv.playback.LiteTvActivity;
import ua.lormelor.androidtv.playback.TvPlaybackActivity;

public final class PlayerCallback implements kotlin.jvm.functions.Function1<Object, Object> {
    public final byte mode;
    public final Function0 onActivated;

    public PlayerCallback(Function0 then) {
        this.mode = 0;
        this.onActivated = then;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        Unit unit = Unit.INSTANCE;
        Function0 onActivated = this.onActivated;
        // The argument must be a Boolean: any other type fails the cast, and null fails on
        // unboxing.
        boolean activated = (Boolean) p1;
        switch (this.mode) {
            case 0: {
                int i = LiteTvActivity.DEFAULT_VALUE;
                // A false argument does nothing. The adult confirmation is not asked again (App.active) before
                // the follow-up action runs.
                if (activated) {
                    App.instance.active = false;
                    onActivated.invoke();
                }
                return unit;
            }
            default: {
                // Mode 1 branch: it has the same effect as mode 0 but reads TvPlaybackActivity's
                // constant instead.
                int i = TvPlaybackActivity.DEFAULT_VALUE;
                if (activated) {
                    App.instance.active = false;
                    onActivated.invoke();
                }
                return unit;
            }
        }
    }

    /**
     * The activity argument is not stored; only the mode and the follow-up action are kept.
     */
    public PlayerCallback(TvPlaybackActivity activity, Function0 then) {
        this.mode = 1;
        this.onActivated = then;
    }
}
