// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignIn (Google Sign-In, in
// play-services-auth), which needs Google Play services on the device. Sign-in is not available:
// nobody is signed in, and whatever result comes back for the sign-in request,
// getSignedInAccountFromIntent fails with ApiException(SIGN_IN_FAILED), so the caller's failure
// path runs.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    /** Always null: nobody is signed in. */
    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return null;
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        return Tasks.forException(new ApiException(new Status(GoogleSignInStatusCodes.SIGN_IN_FAILED,
                "Google Sign-In is not available here.")));
    }
}
