// Stand-in for com.google.firebase.auth.GoogleAuthProvider (Firebase Auth): wraps a Google id
// token into a credential, which the stand-in FirebaseAuth refuses.
package com.google.firebase.auth;

public class GoogleAuthProvider {
    private GoogleAuthProvider() {
    }

    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential();
    }
}
