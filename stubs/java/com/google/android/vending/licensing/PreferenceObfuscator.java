// Stand-in for com.google.android.vending.licensing.PreferenceObfuscator (Play licensing library).
// It reads no stored licence data: every getString answers its default, so a policy built from
// the preferences starts at RETRY with no validity, and stays refused.
package com.google.android.vending.licensing;

import android.content.SharedPreferences;

public class PreferenceObfuscator {
    public PreferenceObfuscator(SharedPreferences preferences, AESObfuscator obfuscator) {
        // Neither is used: nothing is read or written.
    }

    /** Always the default value: the stand-in never reads a stored licence response. */
    public String getString(String key, String defValue) {
        return defValue;
    }
}
