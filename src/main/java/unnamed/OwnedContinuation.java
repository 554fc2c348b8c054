/*
 * Suspension state for a Repository suspend call: resuming stores the result and re-enters the
 * owner's continueWith with this object.
 */
package unnamed;

public final class OwnedContinuation extends ContinuationBase {
    public final Repository owner;
    public Repository result;
    public int label;
    public Object resultLabel;
    public int state;

    public OwnedContinuation(Repository repository, ContinuationBase continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resultLabel = obj;
        // Setting the sign bit of label follows the Kotlin compiled-coroutine convention for a
        // resumed call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.continueWith(this);
    }
}
