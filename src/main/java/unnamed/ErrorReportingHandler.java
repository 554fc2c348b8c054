package unnamed;

// Passes job failures to ErrorReporter and reports them as handled.
public class ErrorReportingHandler extends CoroutineBase {

    @Override
    public final boolean handleError(Throwable e) {
        // Every throwable goes to ErrorReporter with this context; none is declined.
        ErrorReporter.handleException(context, e);
        return true;
    }

    public ErrorReportingHandler(ContextSet contextSet, boolean active) {
        super(contextSet, active);
    }

}
