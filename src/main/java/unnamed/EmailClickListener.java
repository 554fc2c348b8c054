/*
 * Handles both of EmailRegisterFragment's buttons in one class, chosen by kind. The register path
 * reads all three fields and checks them in a fixed order, and only the first check that fails
 * shows an error. When every check passes and no request is running, it locks the dialog, shows
 * loading and posts the form.
 */
package unnamed;

import android.view.View;

import java.util.HashMap;

import ua.lormelor.androidtv.R;

/**
 * EmailRegisterFragment's buttons. Kind 0 (back) closes the dialog; kind 1 (register): an empty
 * field or a repeat that differs shows its error, else the registration is sent once (validated
 * stays set until MultiTagHolder tag 15 has the answer).
 */
public final class EmailClickListener implements View.OnClickListener {
    public final EmailRegisterFragment fragment;
    public final byte kind;

    public EmailClickListener(EmailRegisterFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            fragment.dismiss();
            return;
        }
        FragmentAuthEmailRegisterBinding binding = fragment.binding;
        // Values are not trimmed, so a field holding only spaces passes the empty checks.
        String email = binding.emailInput.getText().toString();
        String pass = binding.passInput.getText().toString();
        String confirm = binding.confirmInput.getText().toString();
        // Because the checks run in this order, with the e-mail empty and the passwords different
        // only the e-mail error shows.
        if (email.isEmpty()) {
            fragment.showEmailError(fragment.getString(R.string.profile_auth_empty_field));
        } else if (pass.isEmpty()) {
            fragment.showPasswordError(fragment.getString(R.string.profile_auth_empty_field));
        } else if (!pass.equals(confirm)) {
            fragment.showPasswordError(fragment.getString(R.string.error_invalid_repeat_password));
        } else if (!fragment.validated) {
            fragment.validated = true;
            // Stops back-key and outside-touch dismissal while the request runs.
            fragment.setCancelable(false);
            binding.loading.setVisibility(View.VISIBLE);
            // Keys are the form field names the registration call sends. confirm is sent as typed,
            // although at this point it equals pass.
            HashMap params = new HashMap();
            params.put("email", email);
            params.put("password", pass);
            params.put("password_confirmation", confirm);
            ApiClient.INSTANCE.getService().getEmailRegister(params).enqueue(new MultiTagHolder(fragment, (byte) 15));
        }
    }
}
