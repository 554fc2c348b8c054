package unnamed;

import android.view.View;

import ua.lormelor.androidtv.R;

/**
 * LoginWithPasswordFragment's buttons. Kind 0 (log in): an empty field shows its error, else the
 * login is sent; kind 1 (back) closes the dialog; kind 2 (forgot password) opens PassRecoveryFragment
 * with the typed e-mail, as its own back button reopens this one.
 */
public final class LoginPasswordClickListener implements View.OnClickListener {
    public final LoginWithPasswordFragment fragment;
    public final byte kind;

    public LoginPasswordClickListener(LoginWithPasswordFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        String email = fragment.binding.emailInput.getText().toString();
        switch (kind) {
            case 0:
                String pass = fragment.binding.passInput.getText().toString();
                if (email.isEmpty()) {
                    fragment.showEmailError(fragment.getString(R.string.profile_auth_empty_field));
                } else if (pass.isEmpty()) {
                    fragment.showPasswordError(fragment.getString(R.string.profile_auth_empty_field));
                } else {
                    fragment.loginWithPassword(email, pass);
                }
                return;
            case 1:
                fragment.dismiss();
                return;
            default:
                PassRecoveryFragment recovery = new PassRecoveryFragment();
                recovery.email = email;
                recovery.show(fragment.requireActivity().getSupportFragmentManager(), null);
                fragment.dismiss();
        }
    }
}
