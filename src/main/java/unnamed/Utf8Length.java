/*
 * Counts the bytes a String takes in UTF-8 without encoding it. The count starts at the char
 * count, adds 1 for each char from 0x80 to 0x7FF and adds 2 for each char from 0x800 up. A valid
 * surrogate pair adds 2 once and skips its low half, giving 4 bytes in all. An unpaired surrogate
 * throws j34. encoderFactory is a separate shared h34 chosen once at class load.
 */
package unnamed;

public abstract class Utf8Length {

    /**
     * Variant 1 is used only when m24.e and m24.d hold and u6.a() is false; otherwise variant 0.
     */
    public static final ArraysUtil encoderFactory = m24.e && m24.d && !u6.a() ? new h34((byte) 1) : new h34((byte) 0);

    public static int utf8Length(String str) {
        int length = str.length();
        int index = 0;
        // Skips the leading ASCII run, which adds nothing to the count.
        while (index < length && str.charAt(index) < 128) {
            index++;
        }
        int total = length;
        while (index < length) {
            char charAt2 = str.charAt(index);
            // 'é' (0xE9) adds 1: 127 - 233 is negative, so its sign bit shifted down gives 1, and
            // 'é' takes 2 bytes; an ASCII char later in the string adds 0.
            if (charAt2 < 2048) {
                // adds one for every char from 0x80 up
                total += (127 - charAt2) >>> 31;
                index++;
            } else {
                // From the first char at or above 0x800, this inner loop finishes the whole
                // string, and the outer loop then breaks.
                int length2 = str.length();
                int extra = 0;
                while (index < length2) {
                    char charAt3 = str.charAt(index);
                    if (charAt3 < 2048) {
                        extra += (127 - charAt3) >>> 31;
                    } else {
                        extra += 2;
                        if ('\ud800' <= charAt3 && charAt3 <= '\udfff') {
                            // For a lone surrogate, codePointAt returns the surrogate itself,
                            // which is below 0x10000, so it is rejected with its index and the
                            // length.
                            if (Character.codePointAt(str, index) < 65536) {
                                throw new j34(index, length2);
                            }
                            index++;
                        }
                    }
                    index++;
                }
                total += extra;
                break;
            }
        }
        // A total below the length can only mean the int wrapped; the total read as unsigned goes
        // to Mutability.f.
        if (total >= length) {
            return total;
        }
        // the length overflowed an int
        Mutability.f(4294967296L + ((long) total));
        return 0;
    }
}
