// Stand-in for com.google.android.vending.licensing.ServerManagedPolicy (Play licensing library),
// the policy that MainActivity builds by hand as "ServerPolicy". It keeps the fields that
// MainActivity sets from the stored preferences and never allows access: the licence check here
// always ends refused, and the app's own 5 s timeout goes on with startup.
package com.google.android.vending.licensing;

public class ServerManagedPolicy implements Policy {
    public PreferenceObfuscator preferences;
    public int lastResponse = RETRY;
    public long lastResponseTime;
    public long validityTimestamp;
    public long retryUntil;
    public long maxRetries;
    public long retryCount;

    public ServerManagedPolicy() {
    }

    /** Always false: nothing here can pass the licence check. */
    @Override
    public boolean allowAccess() {
        return false;
    }
}
