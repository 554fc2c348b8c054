// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInAccount (Google Sign-In). Sign-in
// never succeeds here, so no account is ever made.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    private GoogleSignInAccount() {
    }

    public String getId() {
        return null;
    }

    public String getIdToken() {
        return null;
    }
}
