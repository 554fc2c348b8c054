/*
 * Puts a wrapped action behind a PIN dialog on the TV playback activity. The default kind builds
 * and shows the dialog, setting a kind-0 instance of this class as its content callback and a
 * separate activity action as its cancel listener. Kinds 0 and 1 both clear the activity's
 * pinVerified flag and then run the wrapped action.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ua.lormelor.androidtv.playback.LiteTvActivity;

public final class LiteTvDialogAction implements Function0 {
    public final byte kind;
    public final LiteTvActivity activity;
    public final Function0 action;

    public LiteTvDialogAction(byte b, Function0 callable2, LiteTvActivity liteTvActivity) {
        this.kind = b;
        this.activity = liteTvActivity;
        this.action = callable2;
    }

    @Override
    public final Object invoke() {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        Function0 callable2 = this.action;
        LiteTvActivity liteTvActivity = this.activity;
        switch (b) {
            case 0:
                // The flag is cleared before the action runs, so the action sees the activity as
                // not verified.
                liteTvActivity.pinVerified = false;
                callable2.invoke();
                break;
            case 1:
                liteTvActivity.pinVerified = false;
                callable2.invoke();
                break;
            default:
                int i = LiteTvActivity.DEFAULT_VALUE;
                PinDialogFragment pinDialogFragment = new PinDialogFragment();
                // When the dialog invokes its content callback, it runs the same wrapped action
                // through a kind-0 instance, which resets pinVerified first.
                pinDialogFragment.contentSupplier = new LiteTvDialogAction((byte) 0, callable2, liteTvActivity);
                pinDialogFragment.cancelListener = new LiteTvAction(liteTvActivity, (byte) 1);
                // The null tag means the dialog is shown without a name in the fragment manager.
                pinDialogFragment.show(liteTvActivity.getSupportFragmentManager(), null);
                break;
        }
        return unit;
    }
}
