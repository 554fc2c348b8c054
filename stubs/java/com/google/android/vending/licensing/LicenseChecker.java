// Stand-in for com.google.android.vending.licensing.LicenseChecker (Play licensing library) and,
// through it, for the Play licensing service it binds to. MainActivity inlines the checker's
// checkAccess and reads its fields, so they are public here. The licensing service is never asked:
// when a bind succeeds, or a check is run on a bound service, every pending check is refused
// (dontAllow NOT_LICENSED); when a bind fails, the check is refused with RETRY. Nothing here ever
// allows: no key, setting or start passes the check, and the app's own 5 s timeout goes on.
package com.google.android.vending.licensing;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.util.Log;

import java.security.SecureRandom;
import java.util.LinkedList;
import java.util.Queue;

public class LicenseChecker implements ServiceConnection {
    private static final String TAG = "LicenseChecker";

    public static final SecureRandom RANDOM = new SecureRandom();

    public final Context context;
    public final Policy policy;
    public final String packageName;
    public final String versionCode;
    /** The bound licensing service's binder; the stand-in never calls it. */
    public IBinder service;
    public final Queue<LicenseValidator> pendingChecks = new LinkedList<>();

    public LicenseChecker(Context context, Policy policy) {
        this.context = context;
        this.policy = policy;
        this.packageName = context.getPackageName();
        this.versionCode = versionCodeOf(context, packageName);
    }

    private static String versionCodeOf(Context context, String packageName) {
        try {
            return String.valueOf(context.getPackageManager().getPackageInfo(packageName, 0).getLongVersionCode());
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return "";
        }
    }

    /** Refuses every pending check: the stand-in service answers NOT_LICENSED. */
    public synchronized void runChecks() {
        LicenseValidator validator;
        while ((validator = pendingChecks.poll()) != null) {
            Log.i(TAG, "Licensing service stand-in: not licensed.");
            validator.refuse(Policy.NOT_LICENSED);
        }
        cleanupService();
    }

    /** The bind failed: the check is refused with RETRY (the policy never allows). */
    public synchronized void handleServiceConnectionError(LicenseValidator validator) {
        validator.refuse(Policy.RETRY);
    }

    @Override
    public synchronized void onServiceConnected(ComponentName name, IBinder binder) {
        service = binder;
        runChecks();
    }

    @Override
    public synchronized void onServiceDisconnected(ComponentName name) {
        service = null;
    }

    private void cleanupService() {
        if (service != null) {
            service = null;
            try {
                context.unbindService(this);
            } catch (IllegalArgumentException e) {
                Log.e(TAG, "Unable to unbind from licensing service (already unbound)");
            }
        }
    }
}
