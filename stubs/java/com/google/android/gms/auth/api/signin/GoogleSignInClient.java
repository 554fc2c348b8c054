// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInClient (Google Sign-In). Its
// sign-in intent names the Google sign-in action, which nothing here handles: under Robolectric
// the request is only recorded, and a test may answer it with any result (for example
// shadowOf(activity).receiveResult(intent, Activity.RESULT_CANCELED, null)); the answer then
// fails in GoogleSignIn.getSignedInAccountFromIntent.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    GoogleSignInClient() {
    }

    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
    }

    /** Nobody is signed in, so there is nothing to sign out: completes at once. */
    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }
}
