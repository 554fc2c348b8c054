package unnamed;

/**
 * Two roles, chosen by constructor: with a StartupPopupLoader2, the continuation state for
 * loadStartupPopups (invokeSuspend); with a target and a kind, a cancellation handler (invoke).
 * kind 0 passes the throwable to a CallbackDispatcher2, 1 clears an ErrorSink, and any other value
 * calls release on a Releaser.
 */
public final class SuspendCallback extends ContinuationBase implements SuspendFunction3 {
    public Object result;
    public int label;
    public final StartupPopupLoader2 loader;
    public final byte kind;
    public final Object target;

    /**
     * Continuation state for loadStartupPopups.
     */
    public SuspendCallback(StartupPopupLoader2 startupPopupLoader2, ContinuationBase continuationBase) {
        super(continuationBase);
        this.loader = startupPopupLoader2;
        // The continuation role has no handler: kind and target stay unused.
        this.kind = 0;
        this.target = null;
    }

    /**
     * This constructor always sets kind 1. owner is not stored.
     */
    public SuspendCallback(ErrorSink sink, SinkOwner owner) {
        super((ContinuationBase) null);
        this.loader = null;
        this.kind = 1;
        this.target = sink;
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this call as a resume, so loadStartupPopups carries
        // on from its saved label instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.loader.loadStartupPopups(this);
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
        super((ContinuationBase) null);
        this.loader = null;
        this.kind = kind;
        this.target = target;
    }
}
