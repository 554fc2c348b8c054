/*
 * Wraps a Continuation2 as a resumable frame. Values are delivered as a success result, either
 * straight to the wrapped continuation or through its interceptor first. The wrapped continuation
 * also serves as the caller frame when it itself implements w70.
 */
package unnamed;

public class ContinuationFrame extends BaseContinuation implements w70 {

    public final Continuation2 continuation;

    public ContinuationFrame(Continuation2 continuation, ContextSet context) {
        super(context, true);
        this.continuation = continuation;
    }

    @Override
    public final boolean isResumeFrame() {
        return true;
    }

    public void onRelease() {

    }

    @Override
    public void resumeInterceptedWith(Object state) {
        ArraysUtil.resumeIntercepted(AppUtils2.interceptContinuation(continuation), ResultWrapper.success(state));
    }

    @Override
    public final w70 getCallerFrame() {
        return continuation instanceof w70 ? (w70) continuation : null;
    }

    @Override
    public void resumeWithValue(Object state) {
        continuation.resumeWith(ResultWrapper.success(state));
    }
}
