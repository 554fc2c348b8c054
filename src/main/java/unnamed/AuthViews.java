/*
 * The constructor stores the eight views and then stores four of them again under alias fields.
 * Each alias and its pass-named field therefore hold the same view object.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ua.lormelor.androidtv.widget.WidgetBack;
import ua.lormelor.androidtv.widget.WidgetDialogButton;
import ua.lormelor.androidtv.widget.WidgetLoading;

/**
 * The views of fragment_auth_add_phone_pass (AddPhonePassFragment). Its listeners name some of them
 * otherwise: passwordInput is the input, errorText the error, background the underline and
 * actionButton the skip button (the back button skips).
 */
public final class AuthViews {
    public final ConstraintLayout root;
    public final WidgetDialogButton addPassButton;
    public final WidgetBack back;
    public final WidgetLoading loading;
    public final TextView passError;
    public final EditText passInput;
    public final View passLine;
    public final WidgetDialogButton skipButton;
    public final EditText passwordInput;
    public final TextView errorText;
    public final View background;
    public final WidgetDialogButton actionButton;

    /**
     * The views are stored exactly as given, with no null checks, so a missing view leaves both
     * its field and its alias null.
     */
    public AuthViews(ConstraintLayout root, WidgetDialogButton addPassButton, WidgetBack back, WidgetLoading loading,
            TextView passError, EditText passInput, View passLine, WidgetDialogButton skipButton) {
        this.root = root;
        this.addPassButton = addPassButton;
        this.back = back;
        this.loading = loading;
        this.passError = passError;
        this.passInput = passInput;
        this.passLine = passLine;
        this.skipButton = skipButton;
        // These fields are set from the originals rather than from separate arguments: a change
        // made through passwordInput, errorText, background or actionButton affects the very view
        // reached through passInput, passError, passLine or skipButton.
        this.passwordInput = passInput;
        this.errorText = passError;
        this.background = passLine;
        this.actionButton = skipButton;
    }
}
