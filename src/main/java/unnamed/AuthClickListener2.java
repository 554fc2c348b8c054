/*
 * Handles clicks on the password screen of an AddPhonePassFragment, with the byte passed at
 * construction choosing the action. Mode 0 checks the text typed into the password field and shows
 * an error for empty or too short input. Otherwise it clears the error state, hides the keyboard
 * and hands the fragment's stored password plus the typed text to the AuthViewModel. Mode 1
 * submits the stored password with null in place of typed text. Every other mode hides the
 * keyboard and clicks the action button.
 */
package unnamed;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import ua.lormelor.androidtv.R;
import ua.lormelor.androidtv.widget.WidgetDialogButton;

public final class AuthClickListener2 implements View.OnClickListener {
    public final byte mode;
    public final AddPhonePassFragment owner;

    public AuthClickListener2(AddPhonePassFragment addPhonePassFragment, byte b) {
        this.mode = b;
        this.owner = addPhonePassFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        byte b = this.mode;
        final AddPhonePassFragment addPhonePassFragment = this.owner;
        switch (b) {
            case 0:
                CharSequence text = ((EditText) addPhonePassFragment.binding.passwordInput).getText();
                // A null Editable is treated as empty so the length checks below cannot throw.
                if (text == null) {
                    text = "";
                }
                if (text.length() == 0) {
                    String string = addPhonePassFragment.getString(R.string.profile_auth_empty_field);
                    addPhonePassFragment.showError(string);
                    return;
                } else if (text.length() < 6) {
                    String string2 = addPhonePassFragment.getString(R.string.profile_auth_pass_6_char);
                    addPhonePassFragment.showError(string2);
                    return;
                } else {
                    // Resets the error styling: -1 is opaque white as an ARGB color, and
                    // visibility 4 (INVISIBLE) hides the error text while keeping its layout
                    // space.
                    AuthViews authViews = addPhonePassFragment.binding;
                    ((View) authViews.background).setBackgroundColor(-1);
                    AuthViews authViews2 = addPhonePassFragment.binding;
                    ((TextView) authViews2.errorText).setVisibility(4);
                    AuthViews authViews3 = addPhonePassFragment.binding;
                    AppUtils2.hideKeyboard((EditText) authViews3.passwordInput);
                    AuthViewModel viewModel = (AuthViewModel) addPhonePassFragment.viewModelDelegate.getValue();
                    String password = addPhonePassFragment.password;
                    Editable entered = ((EditText) addPhonePassFragment.binding.passwordInput).getText();
                    viewModel.submitPassword(password, entered != null ? entered.toString() : "");
                    return;
                }
            case 1:
                AuthViews authViews4 = addPhonePassFragment.binding;
                AppUtils2.hideKeyboard((EditText) authViews4.passwordInput);
                ((AuthViewModel) addPhonePassFragment.viewModelDelegate.getValue()).submitPassword(addPhonePassFragment.password, null);
                return;
            default:
                AuthViews authViews5 = addPhonePassFragment.binding;
                AppUtils2.hideKeyboard((EditText) authViews5.passwordInput);
                AuthViews authViews6 = addPhonePassFragment.binding;
                ((WidgetDialogButton) authViews6.actionButton).performClick();
                return;
        }
    }
}
