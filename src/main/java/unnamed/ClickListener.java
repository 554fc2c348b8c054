package unnamed;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * Click listeners picked by kind. Kind 5: "yes" of MainActivity's exit dialog (target) closes the
 * dialog and the activity of argument. Kind 24: OK of an InfoDialog (target) closes it and runs
 * argument.
 */
public final class ClickListener implements View.OnClickListener {
    public final Object target;
    public final Object argument;
    public final byte kind;

    public ClickListener(Object target, Object argument, byte kind) {
        this.target = target;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 5:
                ((Dialog) target).dismiss();
                ((MainActivityResultHandler) argument).activity.finish();
                return;
            case 24:
                ((Dialog) target).dismiss();
                ((Function0) argument).invoke();
                return;
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
