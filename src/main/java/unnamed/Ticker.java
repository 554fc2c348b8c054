package unnamed;

/**
 * A source of nanosecond timestamps for measuring durations.
 */
public abstract class Ticker {
    /** Returns the current value of {@link System#nanoTime}. */
    public long read() {
        return System.nanoTime();
    }

    /**
     * A ticker that reads the current time using {@link System#nanoTime}.
     */
    public static Ticker systemTicker() {
        return SYSTEM_TICKER;
    }

    /**
     * One shared instance, so systemTicker always returns the same object.
     */
    private static final Ticker SYSTEM_TICKER = new SystemTicker();
}
