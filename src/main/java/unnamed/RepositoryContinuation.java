/*
 * Continuation for a suspended Repository.load call: its fields carry load's locals across
 * suspension points, and resuming stores the result and re-enters load with false.
 */
package unnamed;

import java.io.Serializable;

public final class RepositoryContinuation extends ContinuationBase {
    public Object stream;
    public Object flow;
    public Serializable firstArg;
    public LoadState secondArg;
    public boolean flag;
    public int index;
    public Object result;
    public int label;
    public final Repository owner;

    public RepositoryContinuation(final Repository repository, final ContinuationBase continuation) {
        super(continuation);
        owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label follows the Kotlin coroutine state-machine convention for
        // marking a resumed continuation.
        this.label |= Integer.MIN_VALUE;
        return owner.load(false, this);
    }
}
