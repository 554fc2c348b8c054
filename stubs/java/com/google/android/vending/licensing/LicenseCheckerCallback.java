// Stand-in for com.google.android.vending.licensing.LicenseCheckerCallback (Play licensing
// library): the three answers of a licence check. The stand-in checker only ever calls dontAllow
// (or applicationError, from the caller's own code); it never calls allow.
package com.google.android.vending.licensing;

public interface LicenseCheckerCallback {
    /** The error MainActivity reports (as the literal 6) when binding throws SecurityException. */
    int ERROR_MISSING_PERMISSION = 6;

    void allow(int reason);

    void dontAllow(int reason);

    void applicationError(int errorCode);
}
