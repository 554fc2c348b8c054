// Stand-in for com.google.android.vending.licensing.NullDeviceLimiter (Play licensing library):
// the limiter MainActivity passes to the validator (there as "new ResultListener((byte) 15)").
package com.google.android.vending.licensing;

public class NullDeviceLimiter implements DeviceLimiter {
}
