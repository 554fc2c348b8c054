package unnamed;

/** Failures the generated code reports: a required view that the layout lacks. */
public final class Logger2 {
    private Logger2() {
    }

    public static void fail(String message) {
        throw new NullPointerException(message);
    }

    /** Logs a failure; the caller throws after it (PromoOrderView). */
    public static void error(String message) {
        android.util.Log.e("Logger2", message);
    }
}
