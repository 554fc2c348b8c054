/*
 * Parses base-10 text into an Integer or a Long and returns null instead of throwing for empty
 * input, a lone sign, any non-digit or an out-of-range value. Both methods use one algorithm: an
 * optional leading '+' or '-', then digits accumulated downward, with bound checks before each
 * multiply and subtract.
 */
package unnamed;

public abstract class NumberParsing extends ParsingBase {

    public static Integer parseIntOrNull(String str) {
        // A null str throws NullPointerException here.
        str.getClass();
        AbstractSqlWriter.checkRadix(10);
        int length = str.length();
        if (length == 0) {
            return null;
        }
        char firstChar = str.charAt(0);
        // limit is -Integer.MAX_VALUE for unsigned or '+' input and Integer.MIN_VALUE for '-'.
        int limit = -2147483647;
        boolean negative;
        int i;
        // A first character below '0' must be a sign, so one such as a space gives null.
        if (firstChar < '0') {
            i = 1;
            if (length == 1) {
                return null;
            }
            if (firstChar != '+') {
                if (firstChar != '-') {
                    return null;
                }
                limit = Integer.MIN_VALUE;
                negative = true;
            } else {
                negative = false;
            }
        } else {
            negative = false;
            i = 0;
        }
        // Digits are accumulated as a negative value so that Integer.MIN_VALUE fits.
        int multmin = -59652323;
        int result = 0;
        while (i < length) {
            int digit = Character.digit(str.charAt(i), 10);
            if (digit < 0) {
                return null;
            }
            // The first time result drops below the starting bound, the bound is tightened to
            // limit / 10 and rechecked, and a second breach returns null.
            if (result < multmin) {
                if (multmin != -59652323) {
                    return null;
                }
                multmin = limit / 10;
                if (result < multmin) {
                    return null;
                }
            }
            int result2 = result * 10;
            // Example: "2147483648" reaches result -214748364, then result2 -2147483640 is below
            // limit + 8 = -2147483639, so null. "-2147483648" passes because its limit + 8 is
            // -2147483640.
            if (result2 < limit + digit) {
                return null;
            }
            result = result2 - digit;
            i++;
        }
        return Integer.valueOf(negative ? result : -result);
    }

    /**
     * Same steps with long bounds, so "-9223372036854775808" is accepted while
     * "9223372036854775808" returns null.
     */
    public static Long parseLongOrNull(String str) {
        str.getClass();
        AbstractSqlWriter.checkRadix(10);
        int length = str.length();
        if (length == 0) {
            return null;
        }
        char firstChar = str.charAt(0);
        long limit = -9223372036854775807L;
        boolean negative;
        int i;
        if (firstChar < '0') {
            i = 1;
            if (length == 1) {
                return null;
            }
            if (firstChar != '+') {
                if (firstChar != '-') {
                    return null;
                }
                limit = Long.MIN_VALUE;
                negative = true;
            } else {
                negative = false;
            }
        } else {
            negative = false;
            i = 0;
        }
        // Digits are accumulated as a negative value so that Long.MIN_VALUE fits.
        long multmin = -256204778801521550L;
        long result = 0L;
        while (i < length) {
            int digit = Character.digit(str.charAt(i), 10);
            if (digit < 0) {
                return null;
            }
            if (result < multmin) {
                if (multmin != -256204778801521550L) {
                    return null;
                }
                multmin = limit / 10;
                if (result < multmin) {
                    return null;
                }
            }
            long result2 = result * 10;
            if (result2 < limit + digit) {
                return null;
            }
            result = result2 - digit;
            i++;
        }
        return negative ? result : -result;
    }
}
