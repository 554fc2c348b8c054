/*
 * Holds the views of the password login dialog. LoginPasswordClickListener reads emailInput and
 * passInput from it, and an empty field makes the fragment show an error through showEmailError or
 * showPasswordError.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ua.lormelor.androidtv.widget.WidgetBack;
import ua.lormelor.androidtv.widget.WidgetDialogButton;
import ua.lormelor.androidtv.widget.WidgetLoading;

/** Views of fragment_auth_login_with_password (LoginWithPasswordFragment). */
public final class LoginWithPasswordBinding {
    public final ConstraintLayout root;
    public final WidgetBack back;
    public final TextView emailError;
    /**
     * Read on every button click, because the forgot-password path hands the typed e-mail on to
     * PassRecoveryFragment.
     */
    public final EditText emailInput;
    public final View emailLine;
    public final WidgetDialogButton forgotButton;
    public final WidgetLoading loading;
    public final WidgetDialogButton loginButton;
    public final TextView passError;
    public final EditText passInput;
    public final View passLine;

    /**
     * Takes eleven arguments in a fixed order. Four pairs share a type (the two buttons, the two
     * error texts, the two inputs and the two plain Views), so swapping a pair compiles but binds
     * the wrong view.
     */
    public LoginWithPasswordBinding(ConstraintLayout root, WidgetBack back, TextView emailError, EditText emailInput, View emailLine, WidgetDialogButton forgotButton, WidgetLoading loading, WidgetDialogButton loginButton, TextView passError, EditText passInput, View passLine) {
        this.root = root;
        this.back = back;
        this.emailError = emailError;
        this.emailInput = emailInput;
        this.emailLine = emailLine;
        this.forgotButton = forgotButton;
        this.loading = loading;
        this.loginButton = loginButton;
        this.passError = passError;
        this.passInput = passInput;
        this.passLine = passLine;
    }
}
