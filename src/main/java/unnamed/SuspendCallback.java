package unnamed;

public final class SuspendCallback extends ContinuationBase {
    public Object result;
    public int label;
    public final StartupPopupLoader2 loader;

    /**
     * Continuation state for loadStartupPopups.
     */
    public SuspendCallback(StartupPopupLoader2 startupPopupLoader2, ContinuationBase continuationBase) {
        super(continuationBase);
        this.loader = startupPopupLoader2;
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this call as a resume, so loadStartupPopups carries
        // on from its saved label instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.loader.loadStartupPopups(this);
    }
}
