// Stand-in for com.google.android.vending.licensing.LicenseValidator (Play licensing library),
// which MainActivity builds as "LicenseCheckRunnable". It verifies nothing: the stand-in checker
// only ever has it refuse, through the callback's dontAllow.
package com.google.android.vending.licensing;

public class LicenseValidator {
    private final LicenseCheckerCallback callback;

    public LicenseValidator(Policy policy, DeviceLimiter deviceLimiter, LicenseCheckerCallback callback,
            int nonce, String packageName, String versionCode) {
        // The policy, limiter, nonce, package and version are not needed: nothing is verified.
        this.callback = callback;
    }

    /** Refuses the check with the given Policy code. */
    void refuse(int reason) {
        callback.dontAllow(reason);
    }
}
