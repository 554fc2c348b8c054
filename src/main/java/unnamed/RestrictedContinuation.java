/*
 * Continuation base that accepts a null parent or one whose context is the EmptyContext instance,
 * compared by reference, and always reports that empty context.
 */
package unnamed;

public abstract class RestrictedContinuation extends ContinuationBase {
    public RestrictedContinuation(Continuation2 continuation) {
        super(continuation);
        if (continuation != null && continuation.getContext() != EmptyContext.INSTANCE) {
            Logger2.fail("Coroutines with restricted suspension must have EmptyCoroutineContext");
            throw null;
        }
    }

    @Override
    public final ContextSet getContext() {
        return EmptyContext.INSTANCE;
    }
}
