/*
 * Joins two strings; a null argument is written as "null".
 */
package unnamed;

public final class StringUtils2 {
    private StringUtils2() {
    }

    public static String concat(String prefix, String value) {
        return prefix + value;
    }
}
