/*
 * One listener class serves all four chooser buttons, picking its branch by the kind fixed at
 * construction; each dialog is shown on the activity's fragment manager. The Google branch writes
 * its sign-in state (signingIn, firebaseAuth, googleSignInClient) into the owning SubMenuFragment.
 */
package unnamed;

import android.view.View;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.firebase.auth.FirebaseAuth;

import ua.lormelor.androidtv.R;

/**
 * The login chooser's buttons: kind 0 opens the phone entry of the SMS login, 1 starts Google
 * sign-in (its result comes back to SubMenuFragment.onActivityResult as request 9001), 2 the e-mail
 * registration and 3 the password login.
 */
public final class AuthMethodClickListener implements View.OnClickListener {
    public final SubMenuFragment fragment;
    /**
     * Any value other than 0, 1 or 2 reaches the default branch, so 3 and any unknown kind open
     * the password login.
     */
    public final byte kind;

    public AuthMethodClickListener(SubMenuFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                new SmsConfirmDialog().show(fragment.requireActivity().getSupportFragmentManager(), null);
                return;
            case 1: {
                // Stops a second click from launching another sign-in intent while one is pending;
                // this listener never sets the flag back to false.
                if (fragment.signingIn) {
                    return;
                }
                fragment.signingIn = true;
                fragment.firebaseAuth = FirebaseAuth.getInstance();
                // Asks for an ID token for the default_web_client_id resource, plus the account's
                // e-mail address.
                GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestIdToken(fragment.getString(R.string.default_web_client_id)).requestEmail().build();
                fragment.googleSignInClient = GoogleSignIn.getClient(fragment.requireActivity(), options);
                // Started from the fragment rather than the activity, so the result with code 9001
                // is delivered to the fragment.
                fragment.startActivityForResult(fragment.googleSignInClient.getSignInIntent(), 9001);
                return;
            }
            case 2:
                new EmailRegisterFragment().show(fragment.requireActivity().getSupportFragmentManager(), null);
                return;
            default:
                new LoginWithPasswordFragment().show(fragment.requireActivity().getSupportFragmentManager(), null);
        }
    }
}
