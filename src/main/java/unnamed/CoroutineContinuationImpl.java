/*
 * Resumes VodRepository.fetchPlanCollections after a suspension: it stores the delivered result,
 * sets the top bit of resultFlags, and re-enters that method passing itself as the continuation.
 */
package unnamed;

import java.util.List;

public final class CoroutineContinuationImpl extends ContinuationBase {

    public Object result;
    public int resultFlags;
    public List items;
    public String name;
    public int label;
    public final VodRepository owner;

    public CoroutineContinuationImpl(VodRepository plan, ContinuationBase completion) {
        super(completion);
        this.owner = plan;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resultFlags |= -2147483648; // 0x80000000
        return this.owner.fetchPlanCollections(0, this);
    }
}
