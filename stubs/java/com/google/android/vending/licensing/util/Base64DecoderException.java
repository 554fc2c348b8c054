// Stand-in for com.google.android.vending.licensing.util.Base64DecoderException (Play licensing
// library): what Base64.decode (and the app's Checks.decode) throws.
package com.google.android.vending.licensing.util;

public class Base64DecoderException extends Exception {
    public Base64DecoderException() {
        super();
    }

    public Base64DecoderException(String message) {
        super(message);
    }
}
