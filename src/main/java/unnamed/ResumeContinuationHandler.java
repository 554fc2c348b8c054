package unnamed;
import kotlin.Unit;

public final class ResumeContinuationHandler extends jj1 {
    public final vr continuation;

    public ResumeContinuationHandler(vr continuation) {
        this.continuation = continuation;
    }

    @Override
    public final boolean l() {
        return false;
    }

    /**
     * Always resumes with Unit.INSTANCE, including when cause is null; the cause itself is never passed
     * on.
     */
    @Override
    public final void m(Throwable cause) {
        vr continuation = this.continuation;

        continuation.resumeWith(Unit.INSTANCE);
    }
}
