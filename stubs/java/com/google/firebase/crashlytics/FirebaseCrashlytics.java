// Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics (Firebase Crashlytics), which
// needs an initialised FirebaseApp (configuration file) and the network. It records nothing.
package com.google.firebase.crashlytics;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    /** Drops the message. */
    public void log(String message) {
    }

    /** Drops the id. */
    public void setUserId(String identifier) {
    }
}
