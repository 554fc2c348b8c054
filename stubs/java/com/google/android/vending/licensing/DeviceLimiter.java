// Stand-in for com.google.android.vending.licensing.DeviceLimiter (Play licensing library). The
// stand-in validator never consults it, so it has no members.
package com.google.android.vending.licensing;

public interface DeviceLimiter {
}
