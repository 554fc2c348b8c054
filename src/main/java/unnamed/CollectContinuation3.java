/*
 * Stores the state of a suspended ResultCollector.collectResults call: invokeSuspend saves the
 * resumed value in result, sets the top bit of stateFlags and calls collectResults again with this
 * object.
 */
package unnamed;

import java.io.Serializable;
import java.util.Iterator;

public final class CollectContinuation3 extends ContinuationBase {
    public Iterator iterator;
    public Serializable collected;
    public int stateFlags;
    public final ResultCollector owner;
    public Object result;

    public CollectContinuation3(ResultCollector resultCollector, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = resultCollector;
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.owner.collectResults(null, null, this);
    }
}
