/*
 * Holds the PIN dialog's views, already found by the caller: confirm and cancel buttons, an error
 * text, the PIN input and its line. Each field is final and set once.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import ua.lormelor.androidtv.widget.WidgetProfileButton;

/** Views of dialog_set_pin (PinDialogFragment). */
public final class DialogSetPinBinding {
    public final FrameLayout root;
    public final WidgetProfileButton confirmButton;
    public final WidgetProfileButton cancelButton;
    public final TextView errorView;
    public final EditText pinInput;
    public final View pinLine;

    /**
     * confirmButton and cancelButton have the same type, so passing them in the wrong order
     * compiles but wires up the wrong buttons.
     */
    public DialogSetPinBinding(FrameLayout root, WidgetProfileButton confirmButton, WidgetProfileButton cancelButton, TextView errorView, EditText pinInput, View pinLine) {
        this.root = root;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.errorView = errorView;
        this.pinInput = pinInput;
        this.pinLine = pinLine;
    }
}
