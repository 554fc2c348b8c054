/*
 * Static Timber wrappers that format their arguments with Arrays.deepToString, so nested arrays
 * print element by element.
 */
package unnamed;

import java.util.Arrays;

import timber.log.Timber;

/** Debug logging of values, through Timber. */
public final class Logger3 {
    private Logger3() {
    }

    /**
     * d and log behave alike: d("id", 5) logs "[id, 5]" at debug level.
     */
    public static void d(Object... values) {
        Timber.d(Arrays.deepToString(values));
    }

    public static void log(Object... values) {
        Timber.d(Arrays.deepToString(values));
    }

    public static void error(Object... values) {
        Timber.e(Arrays.deepToString(values));
    }
}
