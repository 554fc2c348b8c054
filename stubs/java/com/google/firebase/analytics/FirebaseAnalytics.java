// Stand-in for com.google.firebase.analytics.FirebaseAnalytics (Firebase Analytics), which needs
// the Firebase configuration, Play services and the network. It records nothing: logEvent drops
// the event.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

public final class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    private FirebaseAnalytics() {
    }

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    /** Drops the event: nothing is recorded or sent. */
    public void logEvent(String name, Bundle params) {
    }
}
