// Stand-in for com.google.firebase.auth.GetTokenResult (Firebase Auth): a user's id token. None is
// ever made here (nobody can sign in).
package com.google.firebase.auth;

public class GetTokenResult {
    private final String token;

    GetTokenResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
