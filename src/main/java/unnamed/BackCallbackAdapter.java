/*
 * Adapts one of three kinds of target to the platform back callback, picking which one to call
 * from a byte tag that is fixed at construction.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

public final class BackCallbackAdapter implements OnBackInvokedCallback {
    public final byte type;
    public final Object target;

    public BackCallbackAdapter(Object target, byte type) {
        this.type = type;
        this.target = target;
    }

    public final void onBackInvoked() {
        byte type = this.type;
        Object target = this.target;
        // Tag 0 casts the target to BackAction, 1 casts it to BackCallback, and any other value
        // casts it to BackTask, so a target whose type does not match its tag throws
        // ClassCastException only when back is invoked.
        switch (type) {
            case 0:
                {
                    ((BackAction) target).execute();
                    return;
                }
            case 1:
                ((BackCallback) target).invoke();
                return;
            default:
                ((BackTask) target).run();
                return;
        }
    }
}
