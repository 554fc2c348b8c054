// Stand-in for com.google.android.vending.licensing.Policy of the Play licensing library (LVL),
// which is not served as a package. Only what the app's licence check uses: the three response
// codes and allowAccess(). No policy in these stand-ins ever allows access.
package com.google.android.vending.licensing;

public interface Policy {
    int LICENSED = 0x0100;
    int NOT_LICENSED = 0x0231;
    int RETRY = 0x0123;

    boolean allowAccess();
}
