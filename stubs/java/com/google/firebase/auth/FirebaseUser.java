// Stand-in for com.google.firebase.auth.FirebaseUser (Firebase Auth). The stand-in FirebaseAuth
// has no current user, so none is ever made.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;

public abstract class FirebaseUser {
    FirebaseUser() {
    }

    public abstract Task<GetTokenResult> getIdToken(boolean forceRefresh);
}
