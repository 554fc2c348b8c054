// Stand-in for com.google.firebase.auth.AuthResult (Firebase Auth): the result type of
// signInWithCredential, which never succeeds here, so it has no members.
package com.google.firebase.auth;

public interface AuthResult {
}
