/*
 * Click handler for a PIN dialog. Mode 0 validates and saves the entered PIN; any other mode
 * closes the dialog. Saving stores the PIN in shared preferences, resets the error line and
 * recomputes a global restriction level from stored settings and the device type. It then
 * dismisses the dialog and runs the owner's optional callback.
 */
package unnamed;

import ua.lormelor.androidtv.R;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;


public final class PinDialogClickListener implements View.OnClickListener {
  public final byte mode;
  public final PinDialogFragment owner;

  public PinDialogClickListener(PinDialogFragment owner, byte mode) {
    this.mode = mode;
    this.owner = owner;
  }

  @Override
  public final void onClick(View view) {
    switch (this.mode) {
      case 0: {
        PinDialogFragment owner = this.owner;
        SharedPreferences preferences = PreferenceUtils.getPreferences(owner.requireContext());
        DialogSetPinBinding binding = owner.binding;
        Editable text = ((EditText)binding.pinInput).getText();
        // Null text is treated as empty so the length checks never see null.
        String pin = null;
        if (text != null) {
          pin = text.toString();
        }
        if (pin == null) {
          pin = "";
        }

        // Empty input and input under 4 characters show different errors and leave the dialog
        // open. For example, "123" fails and "1234" passes; only the length is checked here.
        if (pin.length() == 0) {
          String message = owner.getString(R.string.field_cant_empty);
          owner.showError(message);
        } else if (pin.length() < 4) {
          String message = owner.getString(R.string.at_least_4_digits);
          owner.showError(message);
        } else {
          binding = owner.binding;
          ((TextView)binding.errorView).setVisibility(4);
          binding = owner.binding;
          ((View)binding.pinLine).setBackgroundColor(-1);
          SharedPreferences.Editor editor = preferences.edit();
          binding = owner.binding;
          // commit writes synchronously, so the read of the same key below sees the new PIN.
          editor.putString("ua.lormelor.androidtv.settings.adult_pin", ((EditText)binding.pinInput).getText().toString());
          editor.commit();
          Toast.makeText(owner.requireContext(), R.string.profile_parent_control_pin_message, 0).show();
          binding = owner.binding;
          ((EditText)binding.pinInput).setText("");
          AppUtils2.hideKeyboardFromFragment(owner);
          Context context = owner.requireContext();
          boolean hideAdult = preferences.getBoolean("ua.lormelor.androidtv.settings.hide_adult", false);
          int consentedAge = preferences.getInt("lormelor.mob.consented_age", 0);
          boolean restricted = ArraysUtil.isMobile(context);
          String savedPin = preferences.getString("ua.lormelor.androidtv.settings.adult_pin", "");
          if (savedPin == null) {
            savedPin = "";
          }

          // Level 1 means no consented age; 2 means a consented age with any guard; 3 means a
          // consented age with no guard. For example, age 18 with the newly saved PIN gives 2.
          boolean guarded = restricted || hideAdult || savedPin.length() > 0;
          int level = 1;
          if (consentedAge > 0 && guarded) {
            level = 2;
          } else if (consentedAge > 0) {
            level = 3;
          }

          AppInfo.restrictionLevel = level;
          // The dialog is dismissed before the owner's callback runs.
          owner.dismiss();
          kotlin.jvm.functions.Function0 callback = owner.contentSupplier;
          if (callback != null) {
            callback.invoke();
          }
        }

        return;
      }
      default: {
        // Other modes cancel the dialog when one exists; otherwise they dismiss the fragment.
        Dialog dialog = this.owner.getDialog();
        if (dialog != null) {
          dialog.cancel();
        } else {
          this.owner.dismiss();
        }
      }
    }
  }
}
