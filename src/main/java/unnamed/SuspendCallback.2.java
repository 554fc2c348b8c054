package unnamed;

/**
 * kind 0 passes the throwable to a CallbackDispatcher2, 1 clears an ErrorSink, and any other value
 * calls release on a Releaser.
 */
public final class SuspendCallback implements SuspendFunction3 {
    public final byte kind;
    public final Object target;

    /**
     * This constructor always sets kind 1. owner is not stored.
     */
    public SuspendCallback(ErrorSink sink, SinkOwner owner) {
        this.kind = 1;
        this.target = sink;
    }

    @Override
    public final Object invoke(Object a, Object b, Object c) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        switch (kind) {
            case 0: {
                CallbackDispatcher2 callback = (CallbackDispatcher2) target;
                Throwable cause = (Throwable) a;
                ContextSet ctx = (ContextSet) c;
                callback.invoke(cause);
                return unit;
            }
            case 1: {
                ErrorSink sink = (ErrorSink) target;
                // The field is cleared through the atomic updater before reset(null) runs.
                ErrorSink.UPDATER.set(sink, null);
                sink.reset(null);
                return unit;
            }
            default: {
                Releaser releaser = (Releaser) target;
                Throwable cause = (Throwable) a;
                Unit arg2 = (Unit) b;
                ContextSet ctx = (ContextSet) c;
                releaser.release();
                return unit;
            }
        }
    }

    public SuspendCallback(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }
}
