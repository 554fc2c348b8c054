/*
 * Continuation frame for SubscriptionRepository.refreshCatalog. On resume it stores the result and
 * calls that method again with itself.
 */
package unnamed;

public final class ResumableContinuation4 extends Continuation3 {
    public Object result;
    public int state;
    public final SubscriptionRepository owner;

    public ResumableContinuation4(SubscriptionRepository subscriptionRepository, Continuation3 continuation3) {
        super(continuation3);
        this.owner = subscriptionRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Following the usual Kotlin suspend state-machine pattern, the sign bit marks a resumed
        // call, while the remaining bits of state are kept.
        this.state |= Integer.MIN_VALUE;
        return this.owner.refreshCatalog(this);
    }
}
