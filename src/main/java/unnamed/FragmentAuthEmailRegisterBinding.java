/*
 * Every field is mutable and starts null, so code that reads one before it is assigned sees null.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import ua.lormelor.androidtv.widget.WidgetBack;
import ua.lormelor.androidtv.widget.WidgetDialogButton;
import ua.lormelor.androidtv.widget.WidgetLoading;

/** Views of fragment_auth_email_register (EmailRegisterFragment), filled in by its onCreateView. */
public final class FragmentAuthEmailRegisterBinding {
    public WidgetBack back;
    /**
     * The email, password and confirm inputs each come with an underline view and an error text,
     * named with the same prefix.
     */
    public TextView confirmError;
    public EditText confirmInput;
    public View confirmLine;
    public TextView emailError;
    public EditText emailInput;
    public View emailLine;
    public WidgetLoading loading;
    public TextView passError;
    public EditText passInput;
    public View passLine;
    public WidgetDialogButton regButton;
}
