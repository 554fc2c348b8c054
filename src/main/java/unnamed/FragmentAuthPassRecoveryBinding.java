/*
 * Holds the password recovery screen's views in final fields set once by the constructor. These
 * are one email input group of field, underline and error text, plus a loading widget and a
 * WidgetDialogButton.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ua.lormelor.androidtv.widget.WidgetBack;
import ua.lormelor.androidtv.widget.WidgetDialogButton;
import ua.lormelor.androidtv.widget.WidgetLoading;

/** Views of fragment_auth_pass_recovery (PassRecoveryFragment). */
public final class FragmentAuthPassRecoveryBinding {
    public final ConstraintLayout root;
    public final WidgetBack back;
    public final TextView emailError;
    public final EditText emailInput;
    public final View emailLine;
    public final WidgetDialogButton instructionButton;
    public final WidgetLoading loading;

    /**
     * Stores each argument unchecked in its field; root is a ConstraintLayout here, not the
     * BrowseConstraingLayout that some other screens use.
     */
    public FragmentAuthPassRecoveryBinding(ConstraintLayout root, WidgetBack back, TextView emailError, EditText emailInput, View emailLine, WidgetDialogButton instructionButton, WidgetLoading loading) {
        this.root = root;
        this.back = back;
        this.emailError = emailError;
        this.emailInput = emailInput;
        this.emailLine = emailLine;
        this.instructionButton = instructionButton;
        this.loading = loading;
    }
}
