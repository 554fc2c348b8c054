// Stand-in for com.google.android.vending.licensing.AESObfuscator (Play licensing library), which
// MainActivity builds by hand as "SupportDatabase": it makes the two AES ciphers itself and stores
// them here. The stand-in only holds them; it obfuscates and reads nothing.
package com.google.android.vending.licensing;

import javax.crypto.Cipher;

public class AESObfuscator {
    /** The IV that MainActivity gives both ciphers. Any 16 bytes do: no data is ever read back. */
    public static final byte[] IV = new byte[16];

    public Cipher encryptor;
    public Cipher decryptor;

    public AESObfuscator() {
    }
}
