/*
 * Immutable list item holding a subscription, an optional plan and a title flag, with value-based
 * equals, hashCode and toString over all three fields.
 */
package unnamed;

import ua.lormelor.common.models.plans.Plan;
import ua.lormelor.common.models.plans.Subscription;

public final class ItemSubscription extends ListItem {

    public final Plan plan;
    public final boolean hasTitle;

    public final Subscription subscription;

    public ItemSubscription(Subscription subscription, Plan plan, boolean z) {
        this.subscription = subscription;
        this.plan = plan;
        this.hasTitle = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ItemSubscription)) {
            return false;
        }
        ItemSubscription itemSubscription = (ItemSubscription) obj;
        // The plan may be null and is compared null-safely, but subscription is dereferenced
        // directly, so it must be non-null.
        return this.subscription.equals(itemSubscription.subscription) && kotlin.jvm.internal.Intrinsics.areEqual(this.plan, itemSubscription.plan) && this.hasTitle == itemSubscription.hasTitle;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.subscription.hashCode() * 31;
        Plan plan = this.plan;
        // A null plan adds 0 to the hash. The values 1231 and 1237 are the ones Boolean.hashCode
        // gives for true and false, so equal items hash equally.
        return ((hashCode + (plan == null ? 0 : plan.hashCode())) * 31) + (this.hasTitle ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "ItemSubscription(subscription=" + this.subscription + ", plan=" + this.plan + ", hasTitle=" + this.hasTitle + ")";
    }
}
