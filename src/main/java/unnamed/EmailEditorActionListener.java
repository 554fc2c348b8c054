/*
 * Checks the address typed into a dialog's email field when the editor action fires. A non-empty
 * match of Patterns.EMAIL_ADDRESS goes to the callback and the dialog closes; anything else shows
 * a toast and leaves the dialog open.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import ua.lormelor.androidtv.R;
import android.util.Patterns;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;


public final class EmailEditorActionListener implements TextView.OnEditorActionListener {
    public final InfoDialog dialog;
    public final EditText emailField;
    public final Function1 emailCallback;

    public EmailEditorActionListener(InfoDialog infoDialog, EditText editText, Function1 function1) {
        this.dialog = infoDialog;
        this.emailField = editText;
        this.emailCallback = function1;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        EditText editText = this.emailField;
        String email = editText.getText().toString();
        InfoDialog infoDialog = this.dialog;
        // Empty text fails the length test before the pattern runs; duration 0 is
        // Toast.LENGTH_SHORT.
        if (email.length() <= 0 || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            Toast.makeText(infoDialog.getContext(), R.string.login_incorrect_email, 0).show();
        } else {
            String enteredEmail = editText.getText().toString();
            this.emailCallback.invoke(enteredEmail);
            infoDialog.dismiss();
        }
        // Returning true consumes the action in both branches, so the default editor handling is
        // skipped even for a rejected address.
        return true;
    }
}
