package unnamed;

/** Failures the generated code reports: a required view that the layout lacks. */
public final class Logger2 {
    private Logger2() {
    }

    public static void fail(String message) {
        throw new NullPointerException(message);
    }
}
