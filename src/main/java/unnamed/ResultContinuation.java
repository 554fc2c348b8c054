/*
 * Resume state for SubscriptionRepository.loadSubscriptions: when resumed, it stores the incoming
 * result, sets the top bit of label and calls that method again with itself.
 */
package unnamed;

public final class ResultContinuation extends Continuation3 {
    public Object result;
    public int label;
    public final SubscriptionRepository owner;

    public ResultContinuation(SubscriptionRepository subscriptionRepository, Continuation3 continuation3) {
        super(continuation3);
        this.owner = subscriptionRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit leaves the lower bits of label unchanged, so label 1 becomes
        // 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadSubscriptions(false, this);
    }
}
