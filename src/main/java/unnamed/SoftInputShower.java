/*
 * Runnable that asks the input method manager to show the soft keyboard for a view, with the mode
 * byte choosing how.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class SoftInputShower implements Runnable {
    public final byte mode;
    public final View view;

    public SoftInputShower(View view, byte b) {
        this.mode = b;
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        byte b = this.mode;
        View view = this.view;
        // Mode 0 looks up the service by its "input_method" name and passes no flags; other modes
        // use ColorUtils2's typed lookup and pass 1, SHOW_IMPLICIT.
        switch (b) {
            case 0:
                Object systemService = view.getContext().getSystemService("input_method");
                ((InputMethodManager) systemService).showSoftInput(view, 0);
                return;
            default:
                ColorUtils2.getSystemService(view.getContext(), InputMethodManager.class).showSoftInput(view, 1);
                return;
        }
    }
}
