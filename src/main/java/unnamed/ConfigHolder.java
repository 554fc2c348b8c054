/*
 * Pairs a coroutine context with a result strategy, both fixed at construction.
 */
package unnamed;

public final class ConfigHolder {
    public static final PoolFactory DEFAULT_ADAPTER = new PoolFactory((byte) 17);
    public final CoroutineContext2 source;
    public final ResultStrategy strategy;

    static {
        // Built and discarded; only the constructor's argument check runs.
        new ConfigHolder(new CounterContext(ScopeSources.INSTANCE, (byte) 3), DEFAULT_ADAPTER);
    }

    public ConfigHolder(CoroutineContext2 coroutineContext2, ResultStrategy resultStrategy) {
        // getClass throws NullPointerException on a null context before any field is set; the
        // strategy has no such check and may be null.
        coroutineContext2.getClass();
        this.source = coroutineContext2;
        this.strategy = resultStrategy;
    }
}
