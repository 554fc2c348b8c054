package unnamed;

import timber.log.Timber;

/** Failures the generated code reports: a required view that the layout lacks. */
public final class Logger2 {
    private Logger2() {
    }

    public static void fail(String message) {
        throw new NullPointerException(message);
    }

    /** A warning, through Timber (ParsedRecord's rejected line). */
    public static void warn(String message) {
        Timber.w(message);
    }
}
