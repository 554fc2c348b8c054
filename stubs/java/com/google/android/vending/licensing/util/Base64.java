// Stand-in for com.google.android.vending.licensing.util.Base64 (Play licensing library), of which
// the app calls only decode (through Checks.decode, on the licensing service's intent action and
// package). It has no working decoder on purpose: decode always throws, so the licence check
// cannot reach a licensing service; the app catches the exception and its 5 s timeout goes on.
package com.google.android.vending.licensing.util;

public class Base64 {
    private Base64() {
    }

    /** Always throws: this build decodes nothing. */
    public static byte[] decode(String s) throws Base64DecoderException {
        throw new Base64DecoderException("no Base64 decoder in this build");
    }
}
